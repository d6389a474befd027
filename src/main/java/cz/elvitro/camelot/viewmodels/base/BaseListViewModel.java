/*
 * Base for list pages: items go into an observable list, each is bound to its row through
 * setItemBinding, and a subclass can supply an empty-list message and handle selection.
 */
package cz.elvitro.camelot.viewmodels.base;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import mvvm.ViewModelBase;

public abstract class BaseListViewModel <T> extends CamelotViewModelBase {

    public final ObservableArrayList<T> dataSource = new ObservableArrayList<>();
    /**
     * Called for each item as it is bound, handing the binding, position and item to the subclass.
     */
    public final OnItemBind<T> onDataSourceBind = new OnItemBind<T>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, T item) {
                BaseListViewModel.this.setItemBinding(itemBinding, position, item);
        }
    };
    public final ObservableField<String> emptyMessage = new ObservableField<>();

    public BaseListViewModel(@Nullable ViewModelBase parent) {
        super(parent);

        // getEmptyMessage runs from this constructor, so an override runs before the subclass's
        // own fields are initialised and must not rely on them.
        this.emptyMessage.set(getEmptyMessage());
    }

    @Override
    public int getViewId() {
        return R.layout.page_base_list;
    }

    protected String getEmptyMessage() {
        return null;
    }
    /**
     * Does nothing by default; subclasses override it to react to a selection.
     */
    public void itemSelected(T item) {

    }

    protected abstract void setItemBinding(ItemBinding binding, int position, T item);

}
