/*
 * Models a settings row with an on/off switch, backed by an observable boolean that the caller
 * passes in.
 */
package cz.elvitro.camelot.models.settings;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;

public class SettingsBoolItemModel extends SettingsItemModelBase {

    public ObservableBoolean value;

    public SettingsBoolItemModel(String title, ObservableBoolean is_visible) {
        super(title);

        // The caller's field is stored as is, so the row and the caller read and write the same
        // boolean.
        this.value = is_visible;
    }

    public SettingsBoolItemModel(ObservableField<String> title, ObservableBoolean is_visible) {
        super(title);

        this.value = is_visible;
    }

    public int getCellResourceId() {
        return R.layout.cell_settings_switch;
    }

}
