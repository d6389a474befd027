/*
 * Typed entry point for the page_tutorial_item layout: every inflate and bind overload ends in
 * DataBindingUtil with that layout id and casts the result to this abstract type, whose concrete
 * subclass implements setViewModel. Overloads that take no DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() instead.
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
import cz.elvitro.camelot.viewmodels.tutorial.TutorialItemViewModel;

public abstract class PageTutorialItemBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel; getViewModel returns it unchanged, and it is
   * null until a model is bound.
   */
  @Bindable
  protected TutorialItemViewModel mViewModel;

  protected PageTutorialItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TutorialItemViewModel viewModel);

  @Nullable
  public TutorialItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PageTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds as long as DataBindingUtil maps page_tutorial_item to a subclass of this
    // type; root and attachToRoot reach the inflater unchanged.
    return (PageTutorialItemBinding) DataBindingUtil.inflate(inflater, R.layout.page_tutorial_item,
        root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PageTutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PageTutorialItemBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false leaves the new view detached, so adding binding.getRoot() to a
    // container is left to the caller.
    return (PageTutorialItemBinding) DataBindingUtil.inflate(inflater, R.layout.page_tutorial_item,
        null, false, bindingComponent);
  }

  public static PageTutorialItemBinding bind(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that is already inflated instead of creating one; the layout id tells
    // ViewDataBinding which binding class to use.
    return (PageTutorialItemBinding) bind(bindingComponent, root, R.layout.page_tutorial_item);
  }
}
