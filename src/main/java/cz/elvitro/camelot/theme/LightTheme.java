/*
 * Light palette for BaseTheme: every getter resolves a lightTheme color or ripple drawable from
 * resources through the inherited context on each call, with no caching. ThemeManager also falls
 * back to this theme when no stored id matches any available theme.
 */
package cz.elvitro.camelot.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;

public class LightTheme extends BaseTheme {

    public LightTheme(Context context) {
        super(context);
    }

    @Override
    public String getId() {
        // ThemeManager persists and matches this id; changing it would leave an earlier stored
        // selection unmatched, although the fallback would still pick this class.
        return "1";
    }

    @Override
    public String getName() {
        // Fetched through CamelotApplication.localize on each call rather than held in a field.
        return CamelotApplication.localize(R.string.theme_light_name);
    }

    @Override
    public int getTintColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.lightThemeTintColor, null);
    }

    @Override
    public int getBackgroundColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.lightThemeBackgroundColor, null);
    }

    @Override
    public int getSecondaryBackgroundColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.lightThemeSecondaryBackgroundColor, null);
    }

    public int getTertiaryBackgroundColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.lightThemeTertiaryBackgroundColor, null);
    }

    @Override
    public int getPrimaryTextColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.lightThemePrimaryTextColor, null);
    }

    @Override
    public int getSecondaryTextColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.lightThemeSecondaryTextColor, null);
    }

    @Override
    public int getInvertTextColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.lightThemeInvertTextColor, null);
    }

    @Override
    public int getBarColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.lightThemeBarColor, null);
    }

    @Override
    public int getMarkerColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.lightThemeMarkerColor, null);
    }

    @Override
    public Drawable getBackgroundRipple() {
        // Drawable resource used as the normal touch feedback background in this theme.
        return ResourcesCompat.getDrawable(context.getResources(), R.drawable.ripple_light_theme, null);
    }

    @Override
    public int getStatusBarColor() {
        // Unlike the dark and green themes, the status bar takes the tint color here, not the bar
        // color.
        return ResourcesCompat.getColor(context.getResources(), R.color.lightThemeTintColor, null);
    }

    @Override
    public int getActionSheetBackgroundColor() {
        // This resource name has no Theme infix, unlike the other color resources of this class.
        return ResourcesCompat.getColor(context.getResources(), R.color.lightActionSheetBackgroundColor, null);
    }

    @Override
    public Drawable getHighlightBackgroundRipple() {
        // Ripple resource for highlighted backgrounds, separate from the one returned by
        // getBackgroundRipple.
        return ResourcesCompat.getDrawable(context.getResources(), R.drawable.ripple_highlight_light_theme, null);
    }
}
