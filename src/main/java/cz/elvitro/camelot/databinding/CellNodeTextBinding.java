/*
 * Abstract base for the text-row binding of the cell_node_text layout. It holds the two bindable
 * variables, a NodeTextRowItemModel and an ItemDetailViewModelActions, with getters, while
 * subclasses supply the setters. Its static inflate and bind overloads all resolve the layout
 * through DataBindingUtil and cast the result to this type, using the default binding component
 * when none is given.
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
import cz.elvitro.camelot.models.nodeRowItems.NodeTextRowItemModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions;

public abstract class CellNodeTextBinding extends ViewDataBinding {
  /**
   * Read by the concrete subclass during executeBindings; subclasses write these through the
   * abstract setters.
   */
  @Bindable
  protected NodeTextRowItemModel mRowItemModel;

  @Bindable
  protected ItemDetailViewModelActions mMenuActions;

  protected CellNodeTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the subclass so it can mark its own dirty bits and request a rebind along with storing
   * the value.
   */
  public abstract void setRowItemModel(@Nullable NodeTextRowItemModel rowItemModel);

  @Nullable
  public NodeTextRowItemModel getRowItemModel() {
    return mRowItemModel;
  }

  public abstract void setMenuActions(@Nullable ItemDetailViewModelActions menuActions);

  @Nullable
  public ItemDetailViewModelActions getMenuActions() {
    return mMenuActions;
  }

  /**
   * Uses the process-wide default component when the caller passes none.
   */
  @NonNull
  public static CellNodeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates cell_node_text under root and returns its binding; attachToRoot decides whether the
   * view is added to root.
   */
  @NonNull
  public static CellNodeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (CellNodeTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cell_node_text, root, attachToRoot, component);
  }

  @NonNull
  public static CellNodeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view is inflated detached and the caller must attach
   * it.
   */
  @NonNull
  public static CellNodeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (CellNodeTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cell_node_text, null, false, component);
  }

  public static CellNodeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view by checking it against the cell_node_text layout id.
   */
  public static CellNodeTextBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (CellNodeTextBinding)bind(component, view, R.layout.cell_node_text);
  }
}
