/*
 * Abstract base for a UI color theme: each subclass supplies an id, a localized name, its palette
 * colors and its ripple drawables. The four concrete getters here return colors shared by every
 * theme. Every lookup goes through the Context given to the constructor and resolves the resource
 * again on each call, passing no Resources.Theme (null) to ResourcesCompat.
 */
package cz.elvitro.camelot.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import cz.elvitro.camelot.R;

public abstract class BaseTheme {

    /**
     * Package-private so the subclasses in this package resolve their resources through it.
     */
    Context context;

    public abstract String getId();

    public abstract String getName();

    public abstract int getTintColor();

    public abstract int getBackgroundColor();

    public abstract int getSecondaryBackgroundColor();

    public abstract int getTertiaryBackgroundColor();

    public abstract int getPrimaryTextColor();

    public abstract int getSecondaryTextColor();

    public abstract int getInvertTextColor();

    public abstract int getBarColor();

    public abstract int getMarkerColor();

    public abstract int getActionSheetBackgroundColor();

    public abstract Drawable getBackgroundRipple();

    public abstract Drawable getHighlightBackgroundRipple();

    public abstract int getStatusBarColor();

    public BaseTheme(Context context) {
        this.context = context;
    }

    public int getGreenColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.greenColor, null);
    }

    public int getTutorialBackgroundColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.tutorialBackgroundColor, null);
    }

    public int getTutorialTextColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.tutorialTextColor, null);
    }

    public int getTutorialTextSemitransparentColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.tutorialTextSemitransparentColor, null);
    }
}
