/*
 * Models a section header row, which SettingsDataSource treats as the start of a section.
 */
package cz.elvitro.camelot.models.settings;

import cz.elvitro.camelot.R;

public class SettingsHeaderItemModel extends SettingsItemModelBase {

    public SettingsHeaderItemModel(String title) {
        super(title);
    }

    public int getCellResourceId() {
        return R.layout.cell_settings_header;
    }

}
