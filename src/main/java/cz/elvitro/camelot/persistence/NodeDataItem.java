package cz.elvitro.camelot.persistence;

import java.util.UUID;

/**
 * One typed data item of a node: its type, its value, an optional caption that overrides the
 * type's default caption, and its position among the node's components. Each new item gets a
 * random id, by which the item is found again when it is updated or deleted.
 */
public class NodeDataItem extends Base {

    private String id;

    private NodeDataItemType type = NodeDataItemType.Unknown;

    private NodeDataItemValue value;

    private String caption;

    private int order = 0;

    public NodeDataItem() {
        // Made only here, with no setter. An item whose fields are copied into a new NodeDataItem
        // gets a different id and no longer matches the original on update or delete.
        id = UUID.randomUUID().toString();
    }

    public NodeDataItem(NodeDataItemType type, NodeDataItemValue value, String caption) {
        // Chained so that every item gets an id. Items made with the no-argument constructor start
        // as type Unknown with no value.
        this();
        this.type = type;
        this.value = value;
        this.caption = caption;
    }

    public String getId() {
        return id;
    }

    public NodeDataItemType getType() {
        return type;
    }

    public void setType(NodeDataItemType type) {
        this.type = type;
    }

    public NodeDataItemValue getValue() {
        return value;
    }

    public void setValue(NodeDataItemValue value) {
        this.value = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
