/*
 * Models a settings row with an editable text field bound to the caller's observable string, plus
 * a fixed placeholder string for the layout.
 */
package cz.elvitro.camelot.models.settings;

import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;

public class SettingsEditTextItemModel extends SettingsItemModelBase {

    public ObservableField<String> text;
    String placeholder;

    public SettingsEditTextItemModel(String title, ObservableField<String> text, String placeholder) {
        super(title);

        this.text = text;
        this.placeholder = placeholder;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public int getCellResourceId() {
        return R.layout.cell_settings_edittext;
    }

}
