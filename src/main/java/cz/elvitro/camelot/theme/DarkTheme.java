/*
 * Dark palette for BaseTheme: every getter resolves a darkTheme color or ripple drawable from
 * resources through the inherited context on each call, and nothing is cached. ThemeManager picks
 * this theme when the stored theme id equals getId.
 */
package cz.elvitro.camelot.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;

public class DarkTheme extends BaseTheme {

    public DarkTheme(Context context) {
        super(context);
    }

    @Override
    public String getId() {
        // ThemeManager persists this id and compares stored ids with it, so changing it would stop
        // an existing stored selection from matching this theme.
        return "2";
    }

    @Override
    public String getName() {
        // Resolved through CamelotApplication.localize on each call instead of being stored.
        return CamelotApplication.localize(R.string.theme_dark_name);
    }

    @Override
    public int getTintColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.darkThemeTintColor, null);
    }

    @Override
    public int getBackgroundColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.darkThemeBackgroundColor, null);
    }

    @Override
    public int getSecondaryBackgroundColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.darkThemeSecondaryBackgroundColor, null);
    }

    public int getTertiaryBackgroundColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.darkThemeTertiaryBackgroundColor, null);
    }

    @Override
    public int getPrimaryTextColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.darkThemePrimaryTextColor, null);
    }

    @Override
    public int getSecondaryTextColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.darkThemeSecondaryTextColor, null);
    }

    @Override
    public int getInvertTextColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.darkThemeInvertTextColor, null);
    }

    @Override
    public int getBarColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.darkThemeBarColor, null);
    }

    @Override
    public int getMarkerColor() {
        return ResourcesCompat.getColor(context.getResources(), R.color.darkThemeMarkerColor, null);
    }

    @Override
    public Drawable getBackgroundRipple() {
        // Drawable resource used as the normal touch feedback background in this theme.
        return ResourcesCompat.getDrawable(context.getResources(), R.drawable.ripple_dark_theme, null);
    }

    @Override
    public int getStatusBarColor() {
        // Reuses the bar color resource, so the status bar always matches the bar in this theme.
        return ResourcesCompat.getColor(context.getResources(), R.color.darkThemeBarColor, null);
    }

    @Override
    public int getActionSheetBackgroundColor() {
        // This resource name has no Theme infix, unlike the other color resources of this class.
        return ResourcesCompat.getColor(context.getResources(), R.color.darkActionSheetBackgroundColor, null);
    }

    @Override
    public Drawable getHighlightBackgroundRipple() {
        // Separate ripple resource for highlighted backgrounds, alongside the normal one from
        // getBackgroundRipple.
        return ResourcesCompat.getDrawable(context.getResources(), R.drawable.ripple_highlight_dark_theme, null);
    }
}
