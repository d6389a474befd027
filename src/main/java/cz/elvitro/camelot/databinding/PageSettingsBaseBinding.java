/*
 * Declares the typed binding for the page_settings_base layout. It holds the bindable
 * SettingsViewModelBase and offers static factories that inflate that layout or attach to a view
 * already inflated from it. Each factory hands R.layout.page_settings_base to the data binding
 * runtime and casts the result to this type. Overloads without a component fall back to
 * DataBindingUtil's default component. Setting the view model goes through the abstract
 * setViewModel, whose implementation marks the views dirty and requests a rebind.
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
import cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase;

public abstract class PageSettingsBaseBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can assign it directly; getViewModel returns it, and the subclass's
   * binding pass reads it.
   */
  @Bindable
  protected SettingsViewModelBase mViewModel;

  protected PageSettingsBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public SettingsViewModelBase getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation also sets a dirty bit and requests a rebind, so the views refresh on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable SettingsViewModelBase viewModel);

  @NonNull
  public static PageSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (PageSettingsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.page_settings_base, root, attachToRoot, component);
  }

  @NonNull
  public static PageSettingsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root is neither given a parent nor attached, so the caller must place binding.getRoot()
    // in a hierarchy itself.
    return (PageSettingsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.page_settings_base, null, false, component);
  }

  public static PageSettingsBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PageSettingsBaseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from page_settings_base rather than creating a new one.
    return (PageSettingsBaseBinding)bind(component, view, R.layout.page_settings_base);
  }
}
