/*
 * Typed binding for the cell_node_video layout: it holds the video row model and the menu-action
 * handler that the layout reads, and offers static factories that either inflate that layout or
 * attach to an already inflated view. The setters are abstract, so a subclass decides how a new
 * value marks views for refresh, while the getters return whatever was last stored. Each factory
 * that takes no DataBindingComponent passes DataBindingUtil's default component to the overload
 * that does.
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
import cz.elvitro.camelot.models.nodeRowItems.NodeVideoRowItemModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions;

public abstract class CellNodeVideoBinding extends ViewDataBinding {
  /**
   * Stays null until setRowItemModel stores a value; getRowItemModel returns it unchanged.
   */
  @Bindable
  protected NodeVideoRowItemModel mRowItemModel;

  /**
   * Stays null until setMenuActions stores a value; getMenuActions returns it unchanged.
   */
  @Bindable
  protected ItemDetailViewModelActions mMenuActions;

  protected CellNodeVideoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRowItemModel(@Nullable NodeVideoRowItemModel rowItemModel);

  @Nullable
  public NodeVideoRowItemModel getRowItemModel() {
    return mRowItemModel;
  }

  public abstract void setMenuActions(@Nullable ItemDetailViewModelActions menuActions);

  @Nullable
  public ItemDetailViewModelActions getMenuActions() {
    return mMenuActions;
  }

  @NonNull
  public static CellNodeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when R.layout.cell_node_video inflates to a CellNodeVideoBinding
    // subclass; otherwise it throws ClassCastException.
    return (CellNodeVideoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cell_node_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellNodeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses no parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return (CellNodeVideoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.cell_node_video, null, false, bindingComponent);
  }

  @NonNull
  public static CellNodeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Nothing is inflated here; the view must come from the cell_node_video layout for the cast to
    // succeed.
    return (CellNodeVideoBinding)bind(bindingComponent, view, R.layout.cell_node_video);
  }
}
