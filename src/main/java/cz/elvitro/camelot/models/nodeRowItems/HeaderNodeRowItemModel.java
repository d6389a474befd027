/*
 * Row model for a section header. It has no backing data item, picks a localized title from its
 * row type, uses the header cell layout and turns rearranging off.
 */
package cz.elvitro.camelot.models.nodeRowItems;

import androidx.databinding.ObservableField;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;

public class HeaderNodeRowItemModel extends NodeRowItemModelBase {
    public final ObservableField<String> header = new ObservableField<>();

    public HeaderNodeRowItemModel(RowNodeType itemType) {
        // With a null model the base setup returns early, so complementaryEnabled stays at its
        // default false.
        super(null);
        this.itemType = itemType;
        // Any other type, such as Item, leaves header null.
        switch (itemType) {
            case PropertiesHeader:
                header.set(CamelotApplication.localize(R.string.file_detail_properties_title));
                break;
            case ComponentsHeader:
                header.set(CamelotApplication.localize(R.string.file_detail_metadata_title));
                break;
        }
    }

    @Override
    public int getCellResourceId() {
        return R.layout.cell_node_header;
    }

    @Override
    public boolean supportArranging() {
        return false;
    }
}
