/*
 * Keeps a flat list of settings rows grouped into sections, where a section is a header row, its
 * item rows and an optional footer row. Rows are found by title, then the code walks forward to
 * the next header or footer to find where a section ends, both for inserting and for removing.
 */
package cz.elvitro.camelot.models.settings;

import androidx.databinding.ObservableArrayList;

//ObservableArrayList umoznuje reagovat na zmeny
public class SettingsDataSource extends ObservableArrayList<SettingsItemModelBase> {

    public void appendItemToSection(SettingsItemModelBase newItem, String sectionCaption) {

        // Matches the first row of any type whose title equals the caption; if none matches,
        // nothing is added.
        SettingsItemModelBase section = this.stream().filter(i -> sectionCaption.equals(i.title.get())).findFirst().orElse(null);

        if (section != null) {
            int index = this.indexOf(section) + 1;

            // Walks to the next header or footer, so the new row lands at the end of the section,
            // before its footer. For example, in [header A, x, footer, header B] the walk stops at
            // index 2.
            while (index < this.size() && !(this.get(index) instanceof SettingsHeaderItemModel) && !(this.get(index) instanceof SettingsFooterItemModel)) {
                index++;
            }

            this.add(index, newItem);
        }

    }

    public void removeItem(SettingsItemModelBase item) {
        int index = this.indexOf(item);

        if (index >= 0) {
            if (isTheOnlyItemInSection(item)) {
                int i = index + 1;
                if (this.get(i) instanceof SettingsFooterItemModel) i++;

                this.removeRange(index - 1, i); //odstrani i header ("index - 1") a pripadny footer
            }
            else {
                this.remove(index);
            }
        }
    }

    public void removeSection(String sectionCaption) {

        SettingsItemModelBase section = this.stream().filter(i -> sectionCaption.equals(i.title.get())).findFirst().orElse(null);

        if (section != null) {
            int indexFrom = this.indexOf(section);
            int indexTo = this.size();

            // The range ends before the next header, takes in the next footer, or runs to the end
            // of the list.
            for (int i = indexFrom + 1; i < this.size(); i++) {
                if (this.get(i) instanceof SettingsHeaderItemModel) {
                    indexTo = i;
                    break;
                }
                else if (this.get(i) instanceof SettingsFooterItemModel) {
                    indexTo = i + 1;
                    break;
                }
            }

            this.removeRange(indexFrom, indexTo);
        }
    }

    private boolean isTheOnlyItemInSection(SettingsItemModelBase item) {
        int index = this.indexOf(item);

        // True only when a header comes right before the row and a header or footer comes right
        // after it; a row at the very end of the list gives false.
        if (index > 0 && this.get(index - 1) instanceof SettingsHeaderItemModel) {

            if (index + 1 < this.size() && (this.get(index + 1) instanceof SettingsHeaderItemModel || this.get(index + 1) instanceof SettingsFooterItemModel)) {
                return true;
            }
        }

        return false;
    }

}
