/*
 * Declares the typed binding for the cell_actionsheet_item layout, holding a CustomActionSheetItem
 * to show and a click listener to notify. Static inflate and bind overloads pass the layout id to
 * DataBindingUtil and use the default binding component when none is supplied. The subclass
 * implements both setters and wires the click.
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
import cz.elvitro.camelot.interfaces.IOnCustomActionSheetItemClickListener;
import cz.elvitro.camelot.models.CustomActionSheetItem;

public abstract class CellActionsheetItemBinding extends ViewDataBinding {
  /**
   * The item shown; it is also the value handed to the click listener, read at the moment of the
   * click.
   */
  @Bindable
  protected CustomActionSheetItem mActionSheetItem;

  /**
   * Receives the item on click; while it is null, clicks do nothing.
   */
  @Bindable
  protected IOnCustomActionSheetItemClickListener mOnActionSheetClickListener;

  protected CellActionsheetItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can mark its own dirty bit and request a rebind along with storing
   * the value.
   */
  public abstract void setActionSheetItem(@Nullable CustomActionSheetItem actionSheetItem);

  @Nullable
  public CustomActionSheetItem getActionSheetItem() {
    return mActionSheetItem;
  }

  public abstract void setOnActionSheetClickListener(
      @Nullable IOnCustomActionSheetItemClickListener onActionSheetClickListener);

  @Nullable
  public IOnCustomActionSheetItemClickListener getOnActionSheetClickListener() {
    return mOnActionSheetClickListener;
  }

  @NonNull
  public static CellActionsheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellActionsheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CellActionsheetItemBinding>inflate(inflater, R.layout.cell_actionsheet_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellActionsheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellActionsheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return DataBindingUtil.<CellActionsheetItemBinding>inflate(inflater, R.layout.cell_actionsheet_item, null, false, component);
  }

  public static CellActionsheetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Needs a view inflated from cell_actionsheet_item for the cast to hold.
   */
  public static CellActionsheetItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CellActionsheetItemBinding)bind(component, view, R.layout.cell_actionsheet_item);
  }
}
