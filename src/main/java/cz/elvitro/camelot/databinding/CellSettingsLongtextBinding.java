/*
 * Declares the typed binding for the cell_settings_longtext layout. It holds the
 * SettingsLongTextItemModel that the row shows, and it offers static factories that either inflate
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
import cz.elvitro.camelot.models.settings.SettingsLongTextItemModel;

public abstract class CellSettingsLongtextBinding extends ViewDataBinding {
  /**
   * Model that the concrete binding reads on each rebind. Null is accepted and leaves the row's
   * views empty or hidden.
   */
  @Bindable
  protected SettingsLongTextItemModel mSettingsItemModel;

  protected CellSettingsLongtextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding implements this. It stores the model, marks it changed and schedules a
   * rebind, so the views change on the next binding pass rather than at once.
   */
  public abstract void setSettingsItemModel(@Nullable SettingsLongTextItemModel settingsItemModel);

  @Nullable
  public SettingsLongTextItemModel getSettingsItemModel() {
    return mSettingsItemModel;
  }

  @NonNull
  public static CellSettingsLongtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSettingsLongtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<CellSettingsLongtextBinding>inflate(inflater, R.layout.cell_settings_longtext, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellSettingsLongtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSettingsLongtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, the inflated row gets no layout parameters from a
    // parent. The caller must add it to a container itself.
    return DataBindingUtil.<CellSettingsLongtextBinding>inflate(inflater, R.layout.cell_settings_longtext, null, false, bindingComponent);
  }

  public static CellSettingsLongtextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellSettingsLongtextBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CellSettingsLongtextBinding)bind(bindingComponent, view, R.layout.cell_settings_longtext);
  }
}
