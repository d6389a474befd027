/*
 * Models a section footer row, which SettingsDataSource treats as the end of a section.
 */
package cz.elvitro.camelot.models.settings;

import cz.elvitro.camelot.R;

public class SettingsFooterItemModel extends SettingsItemModelBase {

    public SettingsFooterItemModel(String title) {
        super(title);
    }

    public int getCellResourceId() {
        return R.layout.cell_settings_footer;
    }

}
