/*
 * Declares the typed binding for the cell_settings_password layout. It holds the
 * SettingsPasswordItemModel that the row shows, and it offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Each factory without a
 * DataBindingComponent argument forwards to its sibling, passing DataBindingUtil's default
 * component.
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
import cz.elvitro.camelot.models.settings.SettingsPasswordItemModel;

public abstract class CellSettingsPasswordBinding extends ViewDataBinding {
  /**
   * Model that a concrete subclass applies to the row's views. It is nullable and is exposed
   * unchanged by getSettingsItemModel.
   */
  @Bindable
  protected SettingsPasswordItemModel mSettingsItemModel;

  protected CellSettingsPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A concrete subclass defines how the model is stored and when the views pick it up.
   */
  public abstract void setSettingsItemModel(@Nullable SettingsPasswordItemModel settingsItemModel);

  @Nullable
  public SettingsPasswordItemModel getSettingsItemModel() {
    return mSettingsItemModel;
  }

  @NonNull
  public static CellSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<CellSettingsPasswordBinding>inflate(inflater, R.layout.cell_settings_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, the inflated row gets no layout parameters from a
    // parent. The caller must add it to a container itself.
    return DataBindingUtil.<CellSettingsPasswordBinding>inflate(inflater, R.layout.cell_settings_password, null, false, bindingComponent);
  }

  public static CellSettingsPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellSettingsPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to come from the cell_settings_password layout, because that layout id
    // is what the binding lookup uses.
    return (CellSettingsPasswordBinding)bind(bindingComponent, view, R.layout.cell_settings_password);
  }
}
