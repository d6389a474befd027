/*
 * Declares the typed binding for the settings edit-text cell: it holds one
 * SettingsEditTextItemModel and offers static factories that inflate
 * R.layout.cell_settings_edittext or bind an existing root view. Each overload fills in
 * DataBindingUtil's default component when none is given and casts the library's result to this
 * type. The subclass that DataBindingUtil returns performs the actual binding.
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
import cz.elvitro.camelot.models.settings.SettingsEditTextItemModel;

public abstract class CellSettingsEdittextBinding extends ViewDataBinding {
  @Bindable
  protected SettingsEditTextItemModel mSettingsItemModel;

  protected CellSettingsEdittextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSettingsItemModel(@Nullable SettingsEditTextItemModel settingsItemModel);

  @Nullable
  public SettingsEditTextItemModel getSettingsItemModel() {
    return mSettingsItemModel;
  }

  @NonNull
  public static CellSettingsEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSettingsEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CellSettingsEdittextBinding)DataBindingUtil.inflate(inflater, R.layout.cell_settings_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static CellSettingsEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSettingsEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller adds the returned view wherever
    // it is needed.
    return (CellSettingsEdittextBinding)DataBindingUtil.inflate(inflater, R.layout.cell_settings_edittext, null, false, component);
  }

  public static CellSettingsEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellSettingsEdittextBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of cell_settings_edittext. The layout id selects the binding class
    // to build.
    return (CellSettingsEdittextBinding)bind(component, view, R.layout.cell_settings_edittext);
  }
}
