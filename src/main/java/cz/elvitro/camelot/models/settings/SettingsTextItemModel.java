/*
 * Models a read-only text row with a label, value text and optional icon; tapping the row runs a
 * detail action if one was given.
 */
package cz.elvitro.camelot.models.settings;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;

public class SettingsTextItemModel extends SettingsItemModelBase {

    public ObservableField<String> text = new ObservableField<>();
    /**
     * Empty unless the Runnable constructor is used; without it a row tap does nothing.
     */
    public ObservableField<Runnable> detailAction = new ObservableField<>();

    public SettingsTextItemModel(String label, ObservableField<String> text) {
        super(label);

        // Replaces the default field with the caller's, as every constructor does.
        this.text = text;
    }

    public SettingsTextItemModel(ObservableField<String> label, ObservableField<String> text) {
        super(label);

        this.text = text;
    }

    public SettingsTextItemModel(String label, ObservableField<String> text, Runnable detailAction) {
        super(label);

        this.text = text;
        this.detailAction.set(detailAction);
    }

    public SettingsTextItemModel(String label, ObservableField<String> text, Drawable icon) {
        super(label);

        this.text = text;

        this.icon.set(icon);
    }

    public void onRowClick() {
        if (detailAction.get() != null) {
            detailAction.get().run();
        }
    }

    public int getCellResourceId() {
        return R.layout.cell_settings_text;
    }

}
