/*
 * Holds the app-wide current theme in a lazily created singleton. The constructor restores the
 * theme whose id equals the stored currentThemeId, and setTheme switches themes, stores the new id
 * and logs an analytics event. The ColorStateList helpers read the current theme when called, so
 * lists built before a switch keep the old colors.
 */
package cz.elvitro.camelot.theme;

import android.content.res.ColorStateList;
import android.graphics.Color;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.UserDataManager;

import java.util.ArrayList;

public class ThemeManager {

    private BaseTheme currentTheme;

    private static ThemeManager instance;

    public static ThemeManager getInstance() {
        // Not synchronized; the first call creates the instance and reads the stored theme id.
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    public ThemeManager() {
        // When no available theme matches the stored id, e.g. when none has been stored yet, a
        // LightTheme is used.
        currentTheme = getAvailableThemes().stream().filter(t -> t.getId().equals(
                UserDataManager.getInstance().currentThemeId.get()
        )).findFirst().orElse(new LightTheme(CamelotApplication.getContext()));
    }

    public ArrayList<BaseTheme> getAvailableThemes() {
        // Builds new theme objects on every call using an anonymous ArrayList subclass, so the
        // returned themes are not shared between calls.
        return new ArrayList<BaseTheme>() {{
           add(new LightTheme(CamelotApplication.getContext()));
           add(new DarkTheme(CamelotApplication.getContext()));
           add(new GreenTheme(CamelotApplication.getContext()));
        }};
    }

    public BaseTheme getCurrentTheme() {
        return currentTheme;
    }

    public void setTheme(String id) {
        // Choosing the current theme again returns early, with nothing stored and no event logged.
        if (id.equals(getCurrentTheme().getId())) return;
        // id must be one returned by getAvailableThemes, one of 1, 2 or 3; otherwise get() throws
        // NoSuchElementException before anything is stored.
        currentTheme = getAvailableThemes().stream().filter(t -> t.getId().equals(id)).findFirst().get();
        UserDataManager.getInstance().currentThemeId.set(currentTheme.getId());
        AnalyticsManager.getInstance().logEvent("theme_set");
    }

    public int getTransparentColor() {
        // All bits zero, so alpha is 0 and the color is fully transparent.
        return 0x00000000;
    }

    public ColorStateList getBasicColorStateList() {
        // State sets are matched in order: enabled gets the tint, disabled the secondary
        // background, and the empty set matches any other state with the tint again.
        return new ColorStateList(
            new int[][] {
                new int[] {android.R.attr.state_enabled},
                new int[] {-android.R.attr.state_enabled},
                new int[] {}
            },
            new int[] {
                getCurrentTheme().getTintColor(),
                getCurrentTheme().getSecondaryBackgroundColor(),
                getCurrentTheme().getTintColor()
            }
        );
    }

    public ColorStateList getDestructiveColorStateList() {
        // Same state sets as getBasicColorStateList, with Color.RED in place of the tint color.
        return new ColorStateList(
                new int[][] {
                new int[] {android.R.attr.state_enabled},
                new int[] {-android.R.attr.state_enabled},
                new int[] {}
                },
                new int[] {
                        Color.RED,
                        getCurrentTheme().getSecondaryBackgroundColor(),
                        Color.RED
                }
        );
    }

}
