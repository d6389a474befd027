/*
 * Declares the abstract binding type for the cell_node_edittext layout. It holds a menu actions
 * object and an edit text row model as bindable fields and leaves their setters to a concrete
 * subclass. Static helpers inflate the layout or attach to an existing view through
 * DataBindingUtil.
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
import cz.elvitro.camelot.models.nodeRowItems.NodeEditTextRowItemModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions;

public abstract class CellNodeEdittextBinding extends ViewDataBinding {
  /**
   * The getters below return these fields exactly as last stored.
   */
  @Bindable
  protected ItemDetailViewModelActions mMenuActions;
  @Bindable
  protected NodeEditTextRowItemModel mRowItemModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding registers.
   */
  protected CellNodeEdittextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMenuActions(@Nullable ItemDetailViewModelActions MenuActions);

  @Nullable
  public ItemDetailViewModelActions getMenuActions() {
    return mMenuActions;
  }

  public abstract void setRowItemModel(@Nullable NodeEditTextRowItemModel RowItemModel);

  @Nullable
  public NodeEditTextRowItemModel getRowItemModel() {
    return mRowItemModel;
  }

  /**
   * Overloads without a component argument use DataBindingUtil's default component.
   */
  @NonNull
  public static CellNodeEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CellNodeEdittextBinding)DataBindingUtil.<CellNodeEdittextBinding>inflate(inflater, R.layout.cell_node_edittext, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellNodeEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so the returned root is detached and any layout params from the XML are
    // not applied.
    return (CellNodeEdittextBinding)DataBindingUtil.<CellNodeEdittextBinding>inflate(inflater, R.layout.cell_node_edittext, null, false, bindingComponent);
  }

  /**
   * Binds to a view already inflated from cell_node_edittext, the same layout id the inflate
   * helpers use.
   */
  public static CellNodeEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellNodeEdittextBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast to this type, so the view must come from cell_node_edittext.
    return (CellNodeEdittextBinding)bind(bindingComponent, view, R.layout.cell_node_edittext);
  }
}
