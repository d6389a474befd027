/*
 * Row model for editable text that only supplies its cell layout; complementaryEnabled follows
 * textValue through the base.
 */
package cz.elvitro.camelot.models.nodeRowItems;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.NodeDataItemModel;

public class NodeEditTextRowItemModel extends NodeRowItemModelBase {

    public NodeEditTextRowItemModel(NodeDataItemModel model) {
        super(model);
    }

    @Override
    public int getCellResourceId() {
        return R.layout.cell_node_edittext;
    }
}
