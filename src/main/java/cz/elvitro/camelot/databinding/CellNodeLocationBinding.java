/*
 * Base binding for the location cell layout: it holds a row model and menu actions for
 * data-binding expressions and leaves their setters to a concrete subclass, which also marks the
 * binding dirty. The static inflate and bind factories all resolve to the cell_node_location
 * layout, passing DataBindingUtil's default component when none is given.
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

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.nodeRowItems.NodeLocationRowItemModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions;

public abstract class CellNodeLocationBinding extends ViewDataBinding {

    @Bindable
    protected NodeLocationRowItemModel mRowItemModel;

    @Bindable
    protected ItemDetailViewModelActions mMenuActions;

    /**
     * _localFieldCount is the number of observables the concrete subclass tracks for change
     * listening.
     */
    protected CellNodeLocationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRowItemModel(@Nullable NodeLocationRowItemModel rowItemModel);

    @Nullable
    public NodeLocationRowItemModel getRowItemModel() {
        // Returns what the last setRowItemModel stored; null until it is called.
        return mRowItemModel;
    }

    public abstract void setMenuActions(@Nullable ItemDetailViewModelActions menuActions);

    @Nullable
    public ItemDetailViewModelActions getMenuActions() {
        return mMenuActions;
    }

    @NonNull
    public static CellNodeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellNodeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (CellNodeLocationBinding) DataBindingUtil.inflate(inflater, R.layout.cell_node_location, root, attachToRoot, component);
    }

    @NonNull
    public static CellNodeLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellNodeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return (CellNodeLocationBinding) DataBindingUtil.inflate(inflater, R.layout.cell_node_location, null, false, component);
    }

    public static CellNodeLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CellNodeLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from cell_node_location rather than inflating a new one.
        return (CellNodeLocationBinding) bind(component, view, R.layout.cell_node_location);
    }
}
