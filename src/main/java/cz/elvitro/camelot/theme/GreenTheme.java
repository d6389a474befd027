/*
 * Green palette for BaseTheme: each getter resolves a greenTheme color or ripple drawable from
 * resources through the inherited context on every call, with no caching. ThemeManager selects it
 * when the stored theme id equals getId.
 */
package cz.elvitro.camelot.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;

public class GreenTheme extends BaseTheme {

    public GreenTheme(Context context) {
        super(context);
    }

    @Override
    public String getId() {
        // ThemeManager stores this id and matches stored ids against it, so changing it would stop
        // an earlier stored choice from finding this theme.
        return "3";
    }

    @Override
    public String getName() {
        // Looked up through CamelotApplication.localize on every call, not kept in a field.
        return CamelotApplication.localize(R.string.theme_green_name);
    }

    @Override
    public int getTintColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.greenThemeTintColor, null);
    }

    @Override
    public int getBackgroundColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.greenThemeBackgroundColor, null);
    }

    @Override
    public int getSecondaryBackgroundColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.greenThemeSecondaryBackgroundColor, null);
    }

    public int getTertiaryBackgroundColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.greenThemeTertiaryBackgroundColor, null);
    }

    @Override
    public int getPrimaryTextColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.greenThemePrimaryTextColor, null);
    }

    @Override
    public int getSecondaryTextColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.greenThemeSecondaryTextColor, null);
    }

    @Override
    public int getInvertTextColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.greenThemeInvertTextColor, null);
    }

    @Override
    public int getBarColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.greenThemeBarColor, null);
    }

    @Override
    public int getMarkerColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.greenThemeMarkerColor, null);
    }

    @Override
    public Drawable getBackgroundRipple() {
        // Drawable resource for the normal touch feedback background in this theme.
        return ResourcesCompat.getDrawable(context.getResources(), R.drawable.ripple_green_theme, null);
    }

    @Override
    public int getStatusBarColor() {
        // Uses the same bar color resource as getBarColor, so the status bar and the bar always
        // share one color here.
        return ResourcesCompat.getColor(context.getResources(), R.color.greenThemeBarColor, null);
    }

    @Override
    public int getActionSheetBackgroundColor() {
        // Its resource name has no Theme infix, unlike this class's other color resources.
        return ResourcesCompat.getColor(context.getResources(), R.color.greenActionSheetBackgroundColor, null);
    }

    @Override
    public Drawable getHighlightBackgroundRipple() {
        // Ripple resource for highlighted backgrounds, kept apart from the one returned by
        // getBackgroundRipple.
        return ResourcesCompat.getDrawable(context.getResources(), R.drawable.ripple_highlight_green_theme, null);
    }
}
