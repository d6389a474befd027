/*
 * Abstract data-binding holder for the cell_settings_footer layout. It keeps one
 * SettingsFooterItemModel, and a concrete subclass turns that model into view state. The static
 * inflate overloads inflate the layout through DataBindingUtil and cast the result to this type.
 * The bind overloads wrap a view that is already inflated. Overloads without a component argument
 * pass DataBindingUtil's default component.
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
import cz.elvitro.camelot.models.settings.SettingsFooterItemModel;

public abstract class CellSettingsFooterBinding extends ViewDataBinding {
  @Bindable
  protected SettingsFooterItemModel mSettingsItemModel;

  /**
   * The local field count tells the base class how many observable slots the subclass may register
   * listeners in.
   */
  protected CellSettingsFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the implementation can mark its own dirty bit and request a rebind along with
   * storing the model.
   */
  public abstract void setSettingsItemModel(@Nullable SettingsFooterItemModel settingsItemModel);

  @Nullable
  public SettingsFooterItemModel getSettingsItemModel() {
    return mSettingsItemModel;
  }

  @NonNull
  public static CellSettingsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSettingsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return (CellSettingsFooterBinding)DataBindingUtil.inflate(inflater, R.layout.cell_settings_footer, root, attachToRoot, component);
  }

  @NonNull
  public static CellSettingsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSettingsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the returned root view is detached and gets no parent
    // layout parameters.
    return (CellSettingsFooterBinding)DataBindingUtil.inflate(inflater, R.layout.cell_settings_footer, null, false, component);
  }

  public static CellSettingsFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellSettingsFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view instead of inflating one; the view is expected to come from the
    // cell_settings_footer layout.
    return (CellSettingsFooterBinding)bind(component, view, R.layout.cell_settings_footer);
  }
}
