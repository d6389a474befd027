/*
 * Typed entry point for the page_tutorial_pager layout that also exposes four of its views as
 * public final fields: the app bar, the BindableViewPager named tabhost, the toolbar and the
 * SmartTabLayout. The constructor sets these fields once from views the concrete subclass has
 * already located. Inflate and bind overloads cast DataBindingUtil's result to this type and fill
 * in the default component when none is given.
 */
package cz.elvitro.camelot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel;
import cz.elvitro.camelot.views.BindableViewPager;

public abstract class PageTutorialPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final BindableViewPager tabhost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmartTabLayout viewpagertab;

  /**
   * Bound TutorialViewModel, written by the subclass's setViewModel and read back unchanged by
   * getViewModel.
   */
  @Bindable
  protected TutorialViewModel mViewModel;

  protected PageTutorialPagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayout, BindableViewPager tabhost, Toolbar toolbar,
      SmartTabLayout viewpagertab) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes these views from its mapped slots; this class only stores them.
    this.appbarlayout = appbarlayout;
    this.tabhost = tabhost;
    this.toolbar = toolbar;
    this.viewpagertab = viewpagertab;
  }

  public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

  @Nullable
  public TutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PageTutorialPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageTutorialPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root and attachToRoot reach the inflater unchanged; the cast relies on page_tutorial_pager
    // mapping to a subclass of this type.
    return (PageTutorialPagerBinding) DataBindingUtil.inflate(inflater, R.layout.page_tutorial_pager,
        root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PageTutorialPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PageTutorialPagerBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageTutorialPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root is detached and adding it to a container is left to
    // the caller.
    return (PageTutorialPagerBinding) DataBindingUtil.inflate(inflater, R.layout.page_tutorial_pager,
        null, false, bindingComponent);
  }

  public static PageTutorialPagerBinding bind(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view that already exists; no inflation takes place.
    return (PageTutorialPagerBinding) bind(bindingComponent, root, R.layout.page_tutorial_pager);
  }
}
