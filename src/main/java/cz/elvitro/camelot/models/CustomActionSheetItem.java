package cz.elvitro.camelot.models;

import android.graphics.drawable.Drawable;

/**
 * One entry of the custom action sheet: a caption, an icon and the action run when it is tapped.
 */
public class CustomActionSheetItem {

    private String title;
    private Drawable icon;
    private Runnable action;

    /**
     * There are no setters, so an item changes only by being replaced with a new one.
     */
    public CustomActionSheetItem(String title, Drawable icon, Runnable action) {
        this.title = title;
        this.icon = icon;
        this.action = action;
    }

    public String getTitle() {
        return this.title;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public Runnable getAction() {
        return this.action;
    }
}
