/*
 * Declares the typed binding for the bottom toolbar layout: it exposes the toolbar's
 * DynamicLayoutRecyclerView and holds the bindable CamelotViewModelBase that a concrete subclass
 * applies to the views. Every static inflate overload ends in DataBindingUtil.inflate with
 * R.layout.layout_bottom_toolbar, and the bind overloads wrap a view already inflated from that
 * layout. Overloads without a component argument pass the default component from DataBindingUtil.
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

import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;

public abstract class LayoutBottomToolbarBinding extends ViewDataBinding {
    @NonNull
    public final cz.elvitro.camelot.views.DynamicLayoutRecyclerView bottomtoolbarRecyclerView;
    @Bindable
    protected CamelotViewModelBase mViewModelBase;

    protected LayoutBottomToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , cz.elvitro.camelot.views.DynamicLayoutRecyclerView bottomtoolbarRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomtoolbarRecyclerView = bottomtoolbarRecyclerView;
    }
    /**
     * Implemented by the subclass, which also registers the view model so its change notifications
     * trigger rebinding.
     */
    public abstract void setViewModelBase(@Nullable CamelotViewModelBase viewModelBase);
    @Nullable
    public CamelotViewModelBase getViewModelBase() {
        return mViewModelBase;
    }

    @NonNull
    public static LayoutBottomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBottomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // root still supplies layout params for the inflated view even when attachToRoot is false;
        // attachToRoot only matters when root is non-null.
        return DataBindingUtil.<LayoutBottomToolbarBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_bottom_toolbar, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutBottomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBottomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // No parent is given, so the inflated view is returned detached and without parent layout
        // params.
        return DataBindingUtil.<LayoutBottomToolbarBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_bottom_toolbar, null, false, component);
    }
    public static LayoutBottomToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBottomToolbarBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // For a view already inflated from layout_bottom_toolbar; the layout id tells the binding
        // lookup which binding type to build.
        return (LayoutBottomToolbarBinding)bind(component, view, cz.elvitro.camelot.R.layout.layout_bottom_toolbar);
    }
}
