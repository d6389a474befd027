/*
 * Base for every settings row: an observable title and icon, plus the layout resource each
 * subclass returns to draw its row.
 */
package cz.elvitro.camelot.models.settings;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

public abstract class SettingsItemModelBase {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Drawable> icon = new ObservableField<>();

    public SettingsItemModelBase(String title) {
        this.title.set(title);
    }

    public SettingsItemModelBase(ObservableField<String> title) {
        // Replaces the default field with the caller's, so both share one title.
        this.title = title;
    }

    abstract public int getCellResourceId();

}
