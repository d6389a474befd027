/*
 * Declares the binding for the cell_local_icon layout, with one bindable value: the local icon
 * model. The model is kept in a protected field that a subclass sets through the abstract setter.
 * The inflate overloads fill in DataBindingUtil's default component when none is given. The
 * inflate and bind methods all resolve through DataBindingUtil against R.layout.cell_local_icon
 * and cast the result to this type.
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
import cz.elvitro.camelot.models.localIcons.LocalIconItemBase;

@SuppressWarnings("unchecked")
public abstract class CellLocalIconBinding extends ViewDataBinding {

  @Bindable
  protected LocalIconItemBase mIconModel;

  protected CellLocalIconBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The getter only reads the field, so it returns null until this setter has been called.
   */
  public abstract void setIconModel(@Nullable LocalIconItemBase iconModel);

  @Nullable
  public LocalIconItemBase getIconModel() {
    return mIconModel;
  }

  /**
   * Without an explicit component the default one is used; when attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static CellLocalIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellLocalIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CellLocalIconBinding) DataBindingUtil.inflate(inflater, R.layout.cell_local_icon, root, attachToRoot, component);
  }

  @NonNull
  public static CellLocalIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellLocalIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Parentless inflation: the view is not attached and gets no layout parameters from a parent.
    return (CellLocalIconBinding) DataBindingUtil.inflate(inflater, R.layout.cell_local_icon, null, false, component);
  }

  public static CellLocalIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from cell_local_icon.
   */
  public static CellLocalIconBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (CellLocalIconBinding)bind(component, view, R.layout.cell_local_icon);
  }
}
