/*
 * Typed binding for the cell_node_wifipassword layout: it holds the Wi-Fi password row model and
 * the menu-action handler that the layout reads, and offers static factories that inflate that
 * layout or attach to an already inflated view. Both setters are abstract, so a subclass decides
 * how a new value marks views for refresh, while the getters return the last stored value. Each
 * factory without a DataBindingComponent passes DataBindingUtil's default component to the
 * matching overload.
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
import cz.elvitro.camelot.models.nodeRowItems.NodeWiFiPasswordRowItemModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions;

public abstract class CellNodeWifipasswordBinding extends ViewDataBinding {
  /**
   * Stays null until setRowItemModel stores a value; getRowItemModel returns it unchanged.
   */
  @Bindable
  protected NodeWiFiPasswordRowItemModel mRowItemModel;

  /**
   * Stays null until setMenuActions stores a value; getMenuActions returns it unchanged.
   */
  @Bindable
  protected ItemDetailViewModelActions mMenuActions;

  protected CellNodeWifipasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRowItemModel(@Nullable NodeWiFiPasswordRowItemModel rowItemModel);

  @Nullable
  public NodeWiFiPasswordRowItemModel getRowItemModel() {
    return mRowItemModel;
  }

  public abstract void setMenuActions(@Nullable ItemDetailViewModelActions menuActions);

  @Nullable
  public ItemDetailViewModelActions getMenuActions() {
    return mMenuActions;
  }

  @NonNull
  public static CellNodeWifipasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeWifipasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when R.layout.cell_node_wifipassword inflates to a
    // CellNodeWifipasswordBinding subclass; otherwise it throws ClassCastException.
    return (CellNodeWifipasswordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cell_node_wifipassword, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellNodeWifipasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeWifipasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the returned root
    // view to a hierarchy.
    return (CellNodeWifipasswordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cell_node_wifipassword, null, false, bindingComponent);
  }

  @NonNull
  public static CellNodeWifipasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeWifipasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view instead of inflating; the view must come from the
    // cell_node_wifipassword layout for the cast to succeed.
    return (CellNodeWifipasswordBinding)bind(bindingComponent, view, R.layout.cell_node_wifipassword);
  }
}
