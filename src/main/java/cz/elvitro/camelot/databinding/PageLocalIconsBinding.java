/*
 * Abstract binding for the page_local_icons layout that holds a LocalIconsCollectionViewModel. Its
 * static inflate and bind overloads create the concrete binding through DataBindingUtil, and the
 * shorter ones fill in the default binding component.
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
import cz.elvitro.camelot.viewmodels.localIcons.LocalIconsCollectionViewModel;

public abstract class PageLocalIconsBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
     * is set.
     */
    @Bindable
    protected LocalIconsCollectionViewModel mViewModel;

    /**
     * localFieldCount is the number of observer slots the concrete subclass needs.
     */
    protected PageLocalIconsBinding(DataBindingComponent bindingComponent, View root_,
        int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    public abstract void setViewModel(@Nullable LocalIconsCollectionViewModel viewModel);

    @Nullable
    public LocalIconsCollectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageLocalIconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
            DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageLocalIconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent component) {
        // The result is cast because DataBindingUtil returns the generic binding type for the
        // layout id.
        return (PageLocalIconsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.page_local_icons, parent, attachToParent, component);
    }
    @NonNull
    public static PageLocalIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageLocalIconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return (PageLocalIconsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.page_local_icons, null, false, component);
    }

    public static PageLocalIconsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageLocalIconsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Attaches a binding to a view that was already inflated from page_local_icons.
        return (PageLocalIconsBinding)bind(component, view, R.layout.page_local_icons);
    }
}
