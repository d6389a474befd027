/*
 * Declares the binding type for the cell_node_image layout, carrying two bindable variables: the
 * NodeImageRowItemModel for the row and the ItemDetailViewModelActions for menu actions. Getters
 * return the protected fields directly, while the setters are abstract so a subclass can flag
 * changes and schedule rebinds. Static inflate and bind helpers go through DataBindingUtil with
 * the cell_node_image layout ID and fall back to the default binding component.
 */
package cz.elvitro.camelot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CellNodeImageBinding extends ViewDataBinding {
    /**
     * Read by getRowItemModel; only a subclass setter writes it.
     */
    @Bindable
    protected cz.elvitro.camelot.models.nodeRowItems.NodeImageRowItemModel mRowItemModel;
    @Bindable
    protected cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions mMenuActions;
    /**
     * _localFieldCount is passed through unchanged as the number of observable slots the subclass
     * uses.
     */
    protected CellNodeImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
	}
    /**
     * Abstract: storing the value and requesting the rebind are left to the subclass, and the same
     * holds for setMenuActions.
     */
    public abstract void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeImageRowItemModel RowItemModel);
    @Nullable
    public cz.elvitro.camelot.models.nodeRowItems.NodeImageRowItemModel getRowItemModel() {
        return mRowItemModel;
    }
    public abstract void setMenuActions(@Nullable cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions MenuActions);
    @Nullable
    public cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions getMenuActions() {
        return mMenuActions;
    }
    @NonNull
    public static CellNodeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellNodeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params; attachToRoot decides whether the row is also added to it.
        return DataBindingUtil.<CellNodeImageBinding>inflate(inflater, cz.elvitro.camelot.R.layout.cell_node_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellNodeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellNodeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root view is not attached anywhere.
        return DataBindingUtil.<CellNodeImageBinding>inflate(inflater, cz.elvitro.camelot.R.layout.cell_node_image, null, false, bindingComponent);
    }
    public static CellNodeImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellNodeImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the result, so the view must have been inflated from cell_node_image.
        return (CellNodeImageBinding)bind(bindingComponent, view, cz.elvitro.camelot.R.layout.cell_node_image);
    }
}
