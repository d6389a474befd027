/*
 * Gives typed access to the mvvm_content_host layout, which exposes an AppBarLayout, a FrameLayout
 * named main and a Toolbar, plus a ViewModelBase variable. The static inflate overloads inflate
 * that resource via DataBindingUtil and cast the result, and the bind overloads attach to an
 * existing view. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * Subclasses implement setViewModel and must write mViewModel for getViewModel to return it.
 */
package cz.elvitro.camelot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import cz.elvitro.camelot.R;

import mvvm.ViewModelBase;

@SuppressWarnings("unused")
public abstract class MvvmContentHostBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ViewModelBase mViewModel;

  protected MvvmContentHostBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarlayout, FrameLayout main, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.main = main;
    this.toolbar = toolbar;
  }

  /**
   * Abstract here, so the concrete binding decides how a new view model is stored and when the
   * views are rebound.
   */
  public abstract void setViewModel(@Nullable ViewModelBase viewModel);

  @Nullable
  public ViewModelBase getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MvvmContentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MvvmContentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (MvvmContentHostBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mvvm_content_host, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MvvmContentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MvvmContentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the inflated root is not attached and gets no parent layout parameters.
    return (MvvmContentHostBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mvvm_content_host, null, false, bindingComponent);
  }

  public static MvvmContentHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MvvmContentHostBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws ClassCastException when the view was not inflated from mvvm_content_host.
    return (MvvmContentHostBinding)bind(bindingComponent, view, R.layout.mvvm_content_host);
  }
}
