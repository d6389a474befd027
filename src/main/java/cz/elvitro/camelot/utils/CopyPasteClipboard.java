package cz.elvitro.camelot.utils;

import cz.elvitro.camelot.models.BaseFileItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The items picked for copy or cut, waiting to be pasted into another folder.
 */
public class CopyPasteClipboard {

    private final List<BaseFileItemModel> items;

    private final boolean cut;

    public CopyPasteClipboard(List<BaseFileItemModel> items, boolean cut) {
        this.items = new ArrayList<>(items);
        this.cut = cut;
    }

    public List<BaseFileItemModel> getItems() {
        return items;
    }

    /**
     * True when the items are moved on paste, false when they are copied.
     */
    public boolean isCut() {
        return cut;
    }
}
