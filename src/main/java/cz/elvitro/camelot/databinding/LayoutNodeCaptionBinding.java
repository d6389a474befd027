/*
 * Abstract binding type for the node caption layout. It holds two bindable values, a row item
 * model and a set of menu actions, plus factories that inflate R.layout.layout_node_caption or
 * bind an existing view. Concrete bindings must implement the two setters; the getters simply
 * return the protected fields. Overloads without a DataBindingComponent delegate with
 * DataBindingUtil.getDefaultComponent(), so every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind.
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
import cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions;

public abstract class LayoutNodeCaptionBinding extends ViewDataBinding {
    /**
     * Both fields start null and are returned unchanged by their getters.
     */
    @Bindable
    protected NodeRowItemModelBase mRowItemModel;
    @Bindable
    protected ItemDetailViewModelActions mMenuActions;

    protected LayoutNodeCaptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutNodeCaptionBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNodeCaptionBinding inflate (@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and no attaching: the caller adds the root to a container itself.
        return (LayoutNodeCaptionBinding)DataBindingUtil.<LayoutNodeCaptionBinding>inflate(inflater, R.layout.layout_node_caption, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutNodeCaptionBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNodeCaptionBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutNodeCaptionBinding)DataBindingUtil.<LayoutNodeCaptionBinding>inflate(inflater, R.layout.layout_node_caption, root, attachToRoot, bindingComponent);
    }

    public static LayoutNodeCaptionBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNodeCaptionBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is passed along with the view, and the result is cast to this type.
        return (LayoutNodeCaptionBinding)bind(bindingComponent, view, R.layout.layout_node_caption);
    }

    /**
     * getRowItemModel returns mRowItemModel, so it reflects a value set here only if the
     * implementation stores it in that field.
     */
    public abstract void setRowItemModel(@Nullable NodeRowItemModelBase rowItemModel);
    @Nullable
    public NodeRowItemModelBase getRowItemModel() {
        return mRowItemModel;
    }

    /**
     * Likewise, getMenuActions returns mMenuActions, which only the implementation of this setter
     * can fill.
     */
    public abstract void setMenuActions(@Nullable ItemDetailViewModelActions menuActions);
    @Nullable
    public ItemDetailViewModelActions getMenuActions() {
        return mMenuActions;
    }

}
