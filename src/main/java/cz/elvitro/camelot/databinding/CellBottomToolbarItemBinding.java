/*
 * Declares the binding for the cell_bottom_toolbar_item layout. It has two bindable slots, a
 * toolbar item and a click handler; the getters here read them and a subclass must implement the
 * setters. The static inflate overloads build the view tree and its binding through
 * DataBindingUtil, either under a parent or with no parent. The bind overloads wrap a view that
 * was already inflated from this layout. Each overload without a component argument forwards to
 * its fuller form with the default binding component.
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
import cz.elvitro.camelot.interfaces.IOnBottomToolbarItemClick;
import cz.elvitro.camelot.views.BottomToolbarItem;

public abstract class CellBottomToolbarItemBinding extends ViewDataBinding {
  /**
   * The item the row shows, also passed back to the handler on click; null until the subclass
   * setter assigns it.
   */
  @Bindable
  protected BottomToolbarItem mBottomToolbarItem;

  /**
   * Receives click and long-click events for the item; while it is null, those events are dropped.
   */
  @Bindable
  protected IOnBottomToolbarItemClick mOnBottomToolbarItemClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, passed unchanged to
   * ViewDataBinding.
   */
  protected CellBottomToolbarItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public BottomToolbarItem getBottomToolbarItem() {
    return mBottomToolbarItem;
  }

  @Nullable
  public IOnBottomToolbarItemClick getOnBottomToolbarItemClick() {
    return mOnBottomToolbarItemClick;
  }

  public abstract void setBottomToolbarItem(@Nullable BottomToolbarItem bottomToolbarItem);

  public abstract void setOnBottomToolbarItemClick(
      @Nullable IOnBottomToolbarItemClick onBottomToolbarItemClick);

  @NonNull
  public static CellBottomToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellBottomToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot only takes effect when root is non-null; with a null root the inflated view has
    // no parent.
    return DataBindingUtil.<CellBottomToolbarItemBinding>inflate(inflater, R.layout.cell_bottom_toolbar_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellBottomToolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellBottomToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given and nothing is attached, so the caller must add the returned binding's
    // root view to a hierarchy itself.
    return DataBindingUtil.<CellBottomToolbarItemBinding>inflate(inflater, R.layout.cell_bottom_toolbar_item, null, false, component);
  }

  public static CellBottomToolbarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellBottomToolbarItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding to build for the view; the cast assumes the
    // view was inflated from cell_bottom_toolbar_item.
    return (CellBottomToolbarItemBinding)bind(component, view, R.layout.cell_bottom_toolbar_item);
  }
}
