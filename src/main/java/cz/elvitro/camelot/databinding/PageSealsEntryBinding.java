/*
 * Declares the typed binding for the page_seals_entry layout. It holds the bindable
 * SealsEntryViewModel and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every factory passes R.layout.page_seals_entry to the data
 * binding runtime and casts what comes back to this type. Overloads without a component use
 * DataBindingUtil's default component. The view model is set through the abstract setViewModel,
 * which the concrete subclass implements by marking its views dirty and requesting a rebind.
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
import cz.elvitro.camelot.viewmodels.login.SealsEntryViewModel;

public abstract class PageSealsEntryBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can assign it in setViewModel; it is read back by getViewModel and
   * by the subclass's binding pass and click handling.
   */
  @Bindable
  protected SealsEntryViewModel mViewModel;

  protected PageSealsEntryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public SealsEntryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation below also sets a dirty bit and requests a rebind, so assigning mViewModel
   * alone would leave the views showing old values.
   */
  public abstract void setViewModel(@Nullable SealsEntryViewModel viewModel);

  @NonNull
  public static PageSealsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageSealsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (PageSealsEntryBinding) DataBindingUtil.inflate(inflater, R.layout.page_seals_entry, root, attachToRoot, component);
  }

  @NonNull
  public static PageSealsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageSealsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the inflated root is not attached anywhere, so the
    // caller must add binding.getRoot() to a hierarchy.
    return (PageSealsEntryBinding) DataBindingUtil.inflate(inflater, R.layout.page_seals_entry, null, false, component);
  }

  public static PageSealsEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PageSealsEntryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to an existing view from page_seals_entry instead of inflating a new one.
    return (PageSealsEntryBinding)bind(component, view, R.layout.page_seals_entry);
  }
}
