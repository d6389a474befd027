/*
 * Abstract binding for the node date cell layout: it holds the row item model and the menu actions
 * as bindable fields and offers static inflate and bind entry points that all resolve to
 * R.layout.cell_node_date. Subclasses supply the two setters that store values and schedule
 * rebinding.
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
import cz.elvitro.camelot.models.nodeRowItems.NodeDateRowItemModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions;

public abstract class CellNodeDateBinding extends ViewDataBinding {
  @Bindable
  protected ItemDetailViewModelActions mMenuActions;

  @Bindable
  protected NodeDateRowItemModel mRowItemModel;

  /**
   * localFieldCount is the number of observable slots the subclass registers.
   */
  protected CellNodeDateBinding(DataBindingComponent component, View view, int localFieldCount) {
    super(component, view, localFieldCount);
  }

  /**
   * Overloads without a component fall back to DataBindingUtil's default component.
   */
  @NonNull
  public static CellNodeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds only when the layout maps to this binding type; otherwise a
    // ClassCastException is thrown.
    return (CellNodeDateBinding)DataBindingUtil.inflate(inflater, R.layout.cell_node_date, root, attachToRoot, component);
  }

  @NonNull
  public static CellNodeDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellNodeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the inflated view is returned unattached and gets no
    // parent-derived layout params.
    return (CellNodeDateBinding)DataBindingUtil.inflate(inflater, R.layout.cell_node_date, null, false, component);
  }

  public static CellNodeDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellNodeDateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated view of the same layout instead of inflating a new one.
    return (CellNodeDateBinding)bind(component, view, R.layout.cell_node_date);
  }

  @Nullable
  public NodeDateRowItemModel getRowItemModel() {
    return mRowItemModel;
  }

  /**
   * Subclasses must store the value and trigger a rebind; the getter only returns the stored
   * field.
   */
  public abstract void setRowItemModel(@Nullable NodeDateRowItemModel rowItemModel);

  @Nullable
  public ItemDetailViewModelActions getMenuActions() {
    return mMenuActions;
  }

  public abstract void setMenuActions(@Nullable ItemDetailViewModelActions menuActions);
}
