/*
 * Declares the binding type for the map picker page layout: it holds a MapPickerViewModel and
 * offers static ways to get an instance, either by inflating R.layout.page_map_picker or by
 * binding a view that already exists. Subclasses implement setViewModel, while getViewModel only
 * returns the stored field.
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
import cz.elvitro.camelot.viewmodels.map.MapPickerViewModel;

public abstract class PageMapPickerBinding extends ViewDataBinding {
  @Bindable
  protected MapPickerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected PageMapPickerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MapPickerViewModel viewModel);

  @Nullable
  public MapPickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PageMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast assumes the layout resource is bound to this class.
    return (PageMapPickerBinding) DataBindingUtil.inflate(inflater, R.layout.page_map_picker, root, attachToRoot, component);
  }

  @NonNull
  public static PageMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return (PageMapPickerBinding) DataBindingUtil.inflate(inflater, R.layout.page_map_picker, null, false, component);
  }

  public static PageMapPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PageMapPickerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (PageMapPickerBinding)bind(component, view, R.layout.page_map_picker);
  }
}
