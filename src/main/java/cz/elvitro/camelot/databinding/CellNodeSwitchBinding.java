/*
 * Abstract binding for the switch-row cell: it holds the row model and menu actions that the
 * layout's expressions read and leaves their setters to a subclass. Its static factories inflate
 * or attach to R.layout.cell_node_switch, and the overloads without a component use
 * DataBindingUtil's default component.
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
import cz.elvitro.camelot.models.nodeRowItems.NodeSwitchRowItemModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions;

public abstract class CellNodeSwitchBinding extends ViewDataBinding {
  /**
   * Protected so a concrete subclass's setters can write them directly; the getters just return
   * the current values, possibly null.
   */
  @Bindable
  protected NodeSwitchRowItemModel mRowItemModel;

  @Bindable
  protected ItemDetailViewModelActions mMenuActions;

  protected CellNodeSwitchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRowItemModel(@Nullable NodeSwitchRowItemModel rowItemModel);

  @Nullable
  public NodeSwitchRowItemModel getRowItemModel() {
    return mRowItemModel;
  }

  public abstract void setMenuActions(@Nullable ItemDetailViewModelActions menuActions);

  @Nullable
  public ItemDetailViewModelActions getMenuActions() {
    return mMenuActions;
  }

  @NonNull
  public static CellNodeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CellNodeSwitchBinding) DataBindingUtil.inflate(inflater, R.layout.cell_node_switch, root, attachToRoot, component);
  }

  @NonNull
  public static CellNodeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the inflated view is returned detached and its root layout params are
    // not resolved against a container.
    return (CellNodeSwitchBinding) DataBindingUtil.inflate(inflater, R.layout.cell_node_switch, null, false, component);
  }

  /**
   * Reuses a binding already attached to the view or creates one for the cell_node_switch layout,
   * using the default component.
   */
  public static CellNodeSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellNodeSwitchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (CellNodeSwitchBinding) bind(component, view, R.layout.cell_node_switch);
  }
}
