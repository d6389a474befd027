/*
 * Declares the binding for the cell_file_grid layout. It has four bindable slots: a file item
 * model, a click listener, an actions object and a ThemeManager. Each has a getter here, and a
 * subclass must implement the setters. The static inflate overloads build the view tree and its
 * binding through DataBindingUtil, either under a parent or with no parent, and the bind overloads
 * wrap a view that was already inflated from cell_file_grid. Overloads without a component
 * argument forward to their fuller form with the default binding component.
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
import cz.elvitro.camelot.interfaces.IBaseFileItemModelActions;
import cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.theme.ThemeManager;

public abstract class CellFileGridBinding extends ViewDataBinding {
  /**
   * The file item shown in this grid cell; it is null until setItemModel runs.
   */
  @Bindable
  protected BaseFileItemModel mItemModel;

  /**
   * Listener for clicks on the file item, held for the subclass to wire to the views.
   */
  @Bindable
  protected IOnFileItemModelClickListener mOnFileClickListener;

  /**
   * Actions object for the file item, held alongside the item.
   */
  @Bindable
  protected IBaseFileItemModelActions mFileItemModelActions;

  /**
   * ThemeManager instance held as a bound value, so the layout can read colours from it; it is
   * null until setTheme runs.
   */
  @Bindable
  protected ThemeManager mTheme;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, passed unchanged to
   * ViewDataBinding.
   */
  protected CellFileGridBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public BaseFileItemModel getItemModel() {
    return mItemModel;
  }

  @Nullable
  public IOnFileItemModelClickListener getOnFileClickListener() {
    return mOnFileClickListener;
  }

  @Nullable
  public IBaseFileItemModelActions getFileItemModelActions() {
    return mFileItemModelActions;
  }

  @Nullable
  public ThemeManager getTheme() {
    return mTheme;
  }

  public abstract void setItemModel(@Nullable BaseFileItemModel itemModel);

  public abstract void setOnFileClickListener(
      @Nullable IOnFileItemModelClickListener onFileClickListener);

  public abstract void setFileItemModelActions(
      @Nullable IBaseFileItemModelActions fileItemModelActions);

  public abstract void setTheme(@Nullable ThemeManager theme);

  @NonNull
  public static CellFileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellFileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot only takes effect when root is non-null; with a null root the view has no
    // parent.
    return DataBindingUtil.<CellFileGridBinding>inflate(inflater, R.layout.cell_file_grid, root, attachToRoot, component);
  }

  @NonNull
  public static CellFileGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellFileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the caller adds the returned root view to a hierarchy itself.
    return DataBindingUtil.<CellFileGridBinding>inflate(inflater, R.layout.cell_file_grid, null, false, component);
  }

  public static CellFileGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellFileGridBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id selects the binding for the view; the cast assumes the view was inflated from
    // cell_file_grid.
    return (CellFileGridBinding)bind(component, view, R.layout.cell_file_grid);
  }
}
