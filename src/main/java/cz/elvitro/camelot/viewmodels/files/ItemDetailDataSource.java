/*
 * Holds the rows of an item detail list as one flat observable list, where each section begins
 * with a header row and runs until the next header row. Each method first finds a section by
 * looking up the first row of the given type. It then works relative to that row: it inserts at
 * the section's end, removes one row inside the section, or drops the whole section.
 */
package cz.elvitro.camelot.viewmodels.files;

import androidx.databinding.ObservableArrayList;

import java.util.List;
import java.util.stream.Collectors;

import cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase;

public class ItemDetailDataSource extends ObservableArrayList<NodeRowItemModelBase> {

    /**
     * Linear scan that returns the first row whose type equals itemType, or null when there is
     * none; the other methods use it to locate a section's header row.
     */
    public NodeRowItemModelBase getItemForType(NodeRowItemModelBase.RowNodeType itemType)
    {
        List<NodeRowItemModelBase> models = this.stream().filter(m -> m.getItemType() == itemType).collect(Collectors.toList());
        if(models != null && models.size()>0)
            return models.get(0);

        return null;
    }

    /**
     * The index counts from the row after the header: with the header at 3, index 0 removes
     * position 4. If the header ends up as the last row, it is removed through
     * removeSectionOfType.
     */
    public void removeItemAtIndex(int index, NodeRowItemModelBase.RowNodeType rowNodeType)
    {
        NodeRowItemModelBase referenceItemForType = getItemForType(rowNodeType);
        if(referenceItemForType != null)
        {
            int typeIndex = indexOf(referenceItemForType);

            remove(index+typeIndex+1);

            //MA SMYSEL ODSTRAMOVAT HEADER JEN POKUD JE TO POSLEDNI ITEM A ZADNY PRVEK NEZBYVA NEBO ZBYVA HEADER NA KONCI
            if(typeIndex == this.size()-1)
                removeSectionOfType(rowNodeType);
        }
    }

    /**
     * Deletes from the header itself up to, but not including, the next header row; when no later
     * header is found it deletes through the end of the list.
     */
    public void removeSectionOfType(NodeRowItemModelBase.RowNodeType rowNodeType)
    {
        NodeRowItemModelBase referenceItemForType = getItemForType(rowNodeType);
        if(referenceItemForType != null)
        {
            int typeIndex = indexOf(referenceItemForType);

            int indexToDelete = getIndexOfNextSection(typeIndex + 1);
            removeRange(typeIndex, indexToDelete<0 ? this.size() : indexToDelete);
        }
    }

    public void appendItemToSectionOfType(NodeRowItemModelBase item, NodeRowItemModelBase.RowNodeType rowNodeType)
    {
        NodeRowItemModelBase referenceItemForType = getItemForType(rowNodeType);
        if(referenceItemForType != null)
        {
            int typeIndex = indexOf(referenceItemForType);

            int indexToInsert = getIndexOfNextSection(typeIndex+1);
            if(indexToInsert<0)
                add(item);
            else
                add(indexToInsert, item);
        }
    }

    /**
     * Scans positions from index up to size-2 for a ComponentsHeader or PropertiesHeader row and
     * returns the first one found, or -1, which callers read as the end of the list.
     */
    private int getIndexOfNextSection(int index)
    {
        for(int i=index; i<this.size()-1; i++)
        {
            if(get(i).getItemType() == NodeRowItemModelBase.RowNodeType.ComponentsHeader ||
               get(i).getItemType() == NodeRowItemModelBase.RowNodeType.PropertiesHeader)
                return i;
        }

        return -1;
    }
}
