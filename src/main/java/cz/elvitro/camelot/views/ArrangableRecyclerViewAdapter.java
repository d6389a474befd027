/*
 * Converts adapter positions to indexes counted from the row right after the components header in
 * the shared ItemDetailDataSource, and back again. Each conversion looks up the header on every
 * call and returns null when the data source has no header.
 */
package cz.elvitro.camelot.views;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase;
import cz.elvitro.camelot.viewmodels.files.ItemDetailDataSource;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Adapter used with ArrangableRecyclerView; maps indexes between the adapter
 * and the components following the components header in the data source.
 */
public class ArrangableRecyclerViewAdapter extends BindingRecyclerViewAdapter<NodeRowItemModelBase> {

    private ItemDetailDataSource dataSource;

    public ArrangableRecyclerViewAdapter(ItemDetailDataSource dataSource) {
        super();

        this.dataSource = dataSource;
    }

    public ItemDetailDataSource getDataSource() {
        return this.dataSource;
    }

    /**
     * Example: with the header at index 3, adapter positions 6 and 4 become (2, 0). Positions at
     * or before the header give negative values.
     */
    public Pair<Integer, Integer> updateArrangedIndexes(int fromAdapterIndex, int toAdapterIndex) {
        NodeRowItemModelBase header = this.dataSource.getItemForType(NodeRowItemModelBase.RowNodeType.ComponentsHeader);

        if (header == null) {
            return null;
        }

        int headerIndex = this.dataSource.indexOf(header);

        Integer fromDataSourceIndex = fromAdapterIndex - headerIndex - 1;

        Integer toDataSourceIndex = toAdapterIndex - headerIndex - 1;

        return new Pair<>(fromDataSourceIndex, toDataSourceIndex);
    }

    /**
     * Inverse of updateArrangedIndexes: with the header at 3, (2, 0) becomes (6, 4).
     */
    public Pair<Integer,Integer> getIndexesForAdapter(int from, int to){

        NodeRowItemModelBase header = this.dataSource.getItemForType(NodeRowItemModelBase.RowNodeType.ComponentsHeader);

        if (header == null) {
            return null;
        }

        int headerIndex = this.dataSource.indexOf(header);

        Integer fromAdapterIndex = from + headerIndex + 1;

        Integer toAdapterIndex = to + headerIndex + 1;

        return new Pair<>(fromAdapterIndex, toAdapterIndex);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Keeps up to 100 off-screen rows in the view cache and sets the recycled pool limit for
        // view type -1 to zero.
        recyclerView.setItemViewCacheSize(100);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(-1, 0);
    }
}
