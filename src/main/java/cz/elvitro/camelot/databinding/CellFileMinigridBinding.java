/*
 * Declares the binding for the cell_file_minigrid layout. It has four bindable values: the file
 * item model, a click listener, a long-press action handler and a theme manager. Each is held in a
 * protected field that a subclass fills through an abstract setter and that a plain getter reads
 * back. The static inflate and bind methods are the entry points: overloads without a component
 * pass DataBindingUtil's default one, and all of them resolve through DataBindingUtil against
 * R.layout.cell_file_minigrid before casting the result to this type.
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

/**
 * The getters only read the protected fields, so each returns null until its matching setter has
 * been called on the concrete subclass.
 */
@SuppressWarnings("unchecked")
public abstract class CellFileMinigridBinding extends ViewDataBinding {

  @Bindable
  protected BaseFileItemModel mItemModel;

  @Bindable
  protected IOnFileItemModelClickListener mOnFileClickListener;

  @Bindable
  protected IBaseFileItemModelActions mFileItemModelActions;

  @Bindable
  protected ThemeManager mTheme;

  protected CellFileMinigridBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemModel(@Nullable BaseFileItemModel itemModel);

  @Nullable
  public BaseFileItemModel getItemModel() {
    return mItemModel;
  }

  public abstract void setOnFileClickListener(
      @Nullable IOnFileItemModelClickListener onFileClickListener);

  @Nullable
  public IOnFileItemModelClickListener getOnFileClickListener() {
    return mOnFileClickListener;
  }

  public abstract void setFileItemModelActions(
      @Nullable IBaseFileItemModelActions fileItemModelActions);

  @Nullable
  public IBaseFileItemModelActions getFileItemModelActions() {
    return mFileItemModelActions;
  }

  public abstract void setTheme(@Nullable ThemeManager theme);

  @Nullable
  public ThemeManager getTheme() {
    return mTheme;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true the view is added to root;
   * when false, root only supplies layout parameters.
   */
  @NonNull
  public static CellFileMinigridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellFileMinigridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CellFileMinigridBinding) DataBindingUtil.inflate(inflater, R.layout.cell_file_minigrid, root, attachToRoot, component);
  }

  @NonNull
  public static CellFileMinigridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the view is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static CellFileMinigridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (CellFileMinigridBinding) DataBindingUtil.inflate(inflater, R.layout.cell_file_minigrid, null, false, component);
  }

  public static CellFileMinigridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated; the cast assumes the view comes from
   * cell_file_minigrid.
   */
  public static CellFileMinigridBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (CellFileMinigridBinding)bind(component, view, R.layout.cell_file_minigrid);
  }
}
