package cz.elvitro.camelot.persistence;

import java.util.ArrayList;
import java.util.List;

/**
 * An item template read from res/raw/node_templates.json: a name shown in the template list and
 * the data items, each a type with a caption, that a new item made from it gets.
 */
public class NodeTemplate extends Base {

    private String name;

    /**
     * Starts as an empty list. getItems hands out this same list, so changes made through it
     * change the template.
     */
    private List<NodeTemplateItem> items = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<NodeTemplateItem> getItems() {
        return items;
    }

    /**
     * Fields have only getters; they are filled when the templates file is read.
     */
    public static class NodeTemplateItem extends Base {

        private NodeDataItemType type;

        private String caption;

        public NodeDataItemType getType() {
            return type;
        }

        public String getCaption() {
            return caption;
        }
    }
}
