/*
 * Inherits thumbnail loading and placeholder handling from the image row and only swaps in the
 * video cell layout.
 */
package cz.elvitro.camelot.models.nodeRowItems;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.NodeDataItemModel;

public class NodeVideoRowItemModel extends NodeImageRowItemModel {
    public NodeVideoRowItemModel(NodeDataItemModel model) {
        super(model);
    }

    @Override
    public int getCellResourceId() {
        return R.layout.cell_node_video;
    }
}
