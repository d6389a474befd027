/*
 * Declares what the mvvm_tabbed_host layout's binding exposes: final references to its app bar,
 * toolbar, tab strip and BindableViewPager, plus a bindable ViewModelBase that subclasses supply
 * through setViewModel. Every static inflate and bind overload routes into DataBindingUtil or
 * ViewDataBinding's bind helper with R.layout.mvvm_tabbed_host, using the default
 * DataBindingComponent when none is passed. Callers therefore obtain a concrete subclass through
 * these calls rather than a constructor.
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
import cz.elvitro.camelot.views.BindableViewPager;

import mvvm.ViewModelBase;

public abstract class MvvmTabbedHostBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarlayout;
    @NonNull
    public final BindableViewPager tabhost;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SmartTabLayout viewpagertab;

    @Bindable
    protected ViewModelBase mViewModel;

    /**
     * The subclass passes in views it has already located in the inflated layout, and
     * _localFieldCount is how many observables it watches.
     */
    protected MvvmTabbedHostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbarlayout, BindableViewPager tabhost, Toolbar toolbar,
        SmartTabLayout viewpagertab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarlayout = appbarlayout;
        this.tabhost = tabhost;
        this.toolbar = toolbar;
        this.viewpagertab = viewpagertab;
    }

    public abstract void setViewModel(@Nullable ViewModelBase viewModel);

    @Nullable
    public ViewModelBase getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MvvmTabbedHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent() and
        // delegate to the full form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MvvmTabbedHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MvvmTabbedHostBinding>inflate(inflater, R.layout.mvvm_tabbed_host, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MvvmTabbedHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MvvmTabbedHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent the inflated root is not attached to anything and is returned detached.
        return DataBindingUtil.<MvvmTabbedHostBinding>inflate(inflater, R.layout.mvvm_tabbed_host, null, false, bindingComponent);
    }

    public static MvvmTabbedHostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MvvmTabbedHostBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The result of bind is cast, so this assumes the view belongs to the mvvm_tabbed_host
        // layout.
        return (MvvmTabbedHostBinding)bind(bindingComponent, view, R.layout.mvvm_tabbed_host);
    }
}
