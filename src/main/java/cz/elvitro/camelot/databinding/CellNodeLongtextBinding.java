/*
 * Abstract base for the long-text row binding: it holds the row model and menu actions as bindable
 * fields and leaves their setters to a subclass that marks changes. The static inflate overloads
 * create the binding from the cell_node_longtext layout, and the bind overloads attach it to an
 * existing view; the shorter overloads fall back to the default component.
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
import cz.elvitro.camelot.models.nodeRowItems.NodeLongTextRowItemModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions;

public abstract class CellNodeLongtextBinding extends ViewDataBinding {
  @Bindable
  protected NodeLongTextRowItemModel mRowItemModel;

  @Bindable
  protected ItemDetailViewModelActions mMenuActions;

  /**
   * _localFieldCount is how many observable slots the subclass registers.
   */
  protected CellNodeLongtextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRowItemModel(@Nullable NodeLongTextRowItemModel rowItemModel);

  @Nullable
  public NodeLongTextRowItemModel getRowItemModel() {
    return mRowItemModel;
  }

  public abstract void setMenuActions(@Nullable ItemDetailViewModelActions menuActions);

  @Nullable
  public ItemDetailViewModelActions getMenuActions() {
    return mMenuActions;
  }

  @NonNull
  public static CellNodeLongtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeLongtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot only adds the view to root when root is non-null.
    return DataBindingUtil.<CellNodeLongtextBinding>inflate(inflater, R.layout.cell_node_longtext, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellNodeLongtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeLongtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view is not attached and the caller must add binding.getRoot()
    // itself.
    return DataBindingUtil.<CellNodeLongtextBinding>inflate(inflater, R.layout.cell_node_longtext, null, false, bindingComponent);
  }

  public static CellNodeLongtextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellNodeLongtextBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes view is the root of a cell_node_longtext layout.
    return (CellNodeLongtextBinding)bind(bindingComponent, view, R.layout.cell_node_longtext);
  }
}
