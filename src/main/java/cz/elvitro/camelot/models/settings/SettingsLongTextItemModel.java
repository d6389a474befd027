/*
 * Models a multi-line text row whose text is the caller's observable string and which can be made
 * read-only.
 */
package cz.elvitro.camelot.models.settings;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;

public class SettingsLongTextItemModel extends SettingsItemModelBase {

    public final ObservableField<String> text;
    /**
     * Editable by default; only the three-argument constructor can change it at construction.
     */
    public final ObservableBoolean isEditable = new ObservableBoolean(true);

    public SettingsLongTextItemModel(String label, ObservableField<String> text) {
        super(label);

        this.text = text;
    }

    public SettingsLongTextItemModel(String label, ObservableField<String> text, boolean isEditable) {
        super(label);

        this.text = text;
        this.isEditable.set(isEditable);
    }

    public int getCellResourceId() {
        return R.layout.cell_settings_longtext;
    }

}
