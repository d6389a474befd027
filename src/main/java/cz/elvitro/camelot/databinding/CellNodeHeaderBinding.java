/*
 * Declares the binding type for the cell_node_header layout. It holds the bindable
 * HeaderNodeRowItemModel, exposes a getter and leaves the setter to a subclass. Static inflate and
 * bind helpers create instances through DataBindingUtil with the cell_node_header layout ID, using
 * the default binding component when none is passed.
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

import cz.elvitro.camelot.models.nodeRowItems.HeaderNodeRowItemModel;

public abstract class CellNodeHeaderBinding extends ViewDataBinding {
    @Bindable
    protected HeaderNodeRowItemModel mRowItemModel;
    /**
     * _localFieldCount is the number of observable slots the subclass will register.
     */
    protected CellNodeHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
	}
    /**
     * Abstract: storing the model and scheduling the rebind are left to the subclass.
     */
    public abstract void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.HeaderNodeRowItemModel RowItemModel);
    @Nullable
    public HeaderNodeRowItemModel getRowItemModel() {
        return mRowItemModel;
    }
    @NonNull
    public static CellNodeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellNodeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params; attachToRoot decides whether the inflated row is also added
        // to it.
        return DataBindingUtil.<CellNodeHeaderBinding>inflate(inflater, cz.elvitro.camelot.R.layout.cell_node_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellNodeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellNodeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned view
        // itself.
        return DataBindingUtil.<CellNodeHeaderBinding>inflate(inflater, cz.elvitro.camelot.R.layout.cell_node_header, null, false, bindingComponent);
    }
    public static CellNodeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellNodeHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view; the cast assumes that view was inflated from
        // cell_node_header.
        return (CellNodeHeaderBinding)bind(bindingComponent, view, cz.elvitro.camelot.R.layout.cell_node_header);
    }
}
