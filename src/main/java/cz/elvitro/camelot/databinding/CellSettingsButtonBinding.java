/*
 * Declares the typed binding for the settings button cell: it holds one SettingsButtonItemModel
 * and offers static factories that inflate R.layout.cell_settings_button or attach to a root view
 * that is already inflated. Every overload ends in DataBindingUtil with a DataBindingComponent,
 * using the library default when none is passed, and casts the result to this type. The subclass
 * that DataBindingUtil returns decides how the model reaches the views.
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
import cz.elvitro.camelot.models.settings.SettingsButtonItemModel;

public abstract class CellSettingsButtonBinding extends ViewDataBinding {
  @Bindable
  protected SettingsButtonItemModel mSettingsItemModel;

  protected CellSettingsButtonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSettingsItemModel(@Nullable SettingsButtonItemModel settingsItemModel);

  @Nullable
  public SettingsButtonItemModel getSettingsItemModel() {
    return mSettingsItemModel;
  }

  @NonNull
  public static CellSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies DataBindingUtil's default component, so callers without a custom
    // component need not fetch it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CellSettingsButtonBinding)DataBindingUtil.inflate(inflater, R.layout.cell_settings_button, root, attachToRoot, component);
  }

  @NonNull
  public static CellSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so no container layout params are applied and the returned view is
    // detached.
    return (CellSettingsButtonBinding)DataBindingUtil.inflate(inflater, R.layout.cell_settings_button, null, false, component);
  }

  public static CellSettingsButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellSettingsButtonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of cell_settings_button. The layout id tells the mapper which
    // binding class to build for it.
    return (CellSettingsButtonBinding)bind(component, view, R.layout.cell_settings_button);
  }
}
