/*
 * Abstract data-binding holder for the cell_settings_header layout. It stores one
 * SettingsHeaderItemModel, which a concrete subclass turns into view state. The static inflate
 * overloads inflate that layout through DataBindingUtil and cast the result to this type. The bind
 * overloads attach to a view that is already inflated. Overloads without a component argument use
 * DataBindingUtil's default component.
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
import cz.elvitro.camelot.models.settings.SettingsHeaderItemModel;

public abstract class CellSettingsHeaderBinding extends ViewDataBinding {
  @Bindable
  protected SettingsHeaderItemModel mSettingsItemModel;

  /**
   * The local field count sizes the base class's table of observable listener slots.
   */
  protected CellSettingsHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can flag its dirty state and schedule a rebind whenever the
   * model is replaced.
   */
  public abstract void setSettingsItemModel(@Nullable SettingsHeaderItemModel settingsItemModel);

  @Nullable
  public SettingsHeaderItemModel getSettingsItemModel() {
    return mSettingsItemModel;
  }

  @NonNull
  public static CellSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only provides layout parameters and does not receive the
    // inflated view.
    return (CellSettingsHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.cell_settings_header, root, attachToRoot, component);
  }

  @NonNull
  public static CellSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false mean the root view is returned detached, without parent layout
    // parameters.
    return (CellSettingsHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.cell_settings_header, null, false, component);
  }

  public static CellSettingsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellSettingsHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds to an existing view from the cell_settings_header layout instead of inflating a new
    // one.
    return (CellSettingsHeaderBinding)bind(component, view, R.layout.cell_settings_header);
  }
}
