/*
 * Abstract binding class for the page_webview layout that holds a WebViewViewModel for subclasses
 * to bind. Every static inflate and bind overload passes the page_webview layout id and a binding
 * component to the library, using DataBindingUtil.getDefaultComponent() when no component is
 * given. Each overload casts the result to this type. Storing and observing the view model is left
 * to the subclass's setViewModel.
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

import cz.elvitro.camelot.viewmodels.WebViewViewModel;

public abstract class PageWebviewBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected WebViewViewModel mViewModel;


  /**
   * localFieldCount is the number of observable slots the subclass tracks through
   * updateRegistration.
   */
  protected PageWebviewBinding(DataBindingComponent component, View root_, int localFieldCount) {
    super(component, root_, localFieldCount);
  }
  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);
  @Nullable
  public WebViewViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root is only used to size the inflated view's layout params and
    // the view is not added to it.
    return (PageWebviewBinding)DataBindingUtil.<PageWebviewBinding>inflate(inflater, cz.elvitro.camelot.R.layout.page_webview, root, attachToRoot, component);
  }
  @NonNull
  public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (PageWebviewBinding)DataBindingUtil.<PageWebviewBinding>inflate(inflater, cz.elvitro.camelot.R.layout.page_webview, null, false, component);
  }
  public static PageWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static PageWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from page_webview; the layout id tells the library
    // which binding class to create.
    return (PageWebviewBinding)bind(component, view, cz.elvitro.camelot.R.layout.page_webview);
  }
}
