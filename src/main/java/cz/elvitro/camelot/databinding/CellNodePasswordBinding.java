/*
 * Declares the binding type for the cell_node_password layout. It holds the row model and menu
 * actions as bindable fields that a subclass sets, and offers static factories that either inflate
 * the layout or attach to an already-inflated view.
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
import cz.elvitro.camelot.models.nodeRowItems.NodePasswordRowItemModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions;

public abstract class CellNodePasswordBinding extends ViewDataBinding {
  /**
   * Both fields are read by the getters below; the setters are abstract, so the implementing
   * subclass stores the value and schedules the rebind.
   */
  @Bindable
  protected NodePasswordRowItemModel mRowItemModel;

  @Bindable
  protected ItemDetailViewModelActions mMenuActions;

  protected CellNodePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRowItemModel(@Nullable NodePasswordRowItemModel rowItemModel);

  @Nullable
  public NodePasswordRowItemModel getRowItemModel() {
    return mRowItemModel;
  }

  public abstract void setMenuActions(@Nullable ItemDetailViewModelActions menuActions);

  @Nullable
  public ItemDetailViewModelActions getMenuActions() {
    return mMenuActions;
  }

  @NonNull
  public static CellNodePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Factories that take no component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CellNodePasswordBinding>inflate(inflater, R.layout.cell_node_password, root, attachToRoot, component);
  }

  @NonNull
  public static CellNodePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return DataBindingUtil.<CellNodePasswordBinding>inflate(inflater, R.layout.cell_node_password, null, false, component);
  }

  public static CellNodePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellNodePasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view; the cast holds only when that view was inflated from
    // cell_node_password.
    return (CellNodePasswordBinding)bind(component, view, R.layout.cell_node_password);
  }
}
