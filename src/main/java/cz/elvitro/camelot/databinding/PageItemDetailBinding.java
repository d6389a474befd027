/*
 * Abstract base for the binding of the page_item_detail layout. It holds the bindable
 * ItemDetailViewModel and leaves setViewModel to the subclass that performs the binding. Its
 * static methods inflate the layout, or bind an already inflated view, through DataBindingUtil,
 * using either the default DataBindingComponent or one passed in.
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
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModel;

abstract public class PageItemDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ItemDetailViewModel mViewModel;

    protected PageItemDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * Subclasses store the model in mViewModel and schedule a rebind. getViewModel only returns
     * whatever was last stored, and null before any call.
     */
    public abstract void setViewModel(@Nullable ItemDetailViewModel ViewModel);


    @Nullable
    public ItemDetailViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static PageItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (PageItemDetailBinding)DataBindingUtil.inflate(inflater, R.layout.page_item_detail, null, false, bindingComponent);
    }

    @NonNull
    public static PageItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params and, when attachToRoot is true, also receives the inflated
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PageItemDetailBinding)DataBindingUtil.inflate(inflater, R.layout.page_item_detail, root, attachToRoot, bindingComponent);
    }

    public static PageItemDetailBinding bind(@NonNull View view) {
        // Expects a view inflated from page_item_detail and returns its binding using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PageItemDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PageItemDetailBinding)bind(bindingComponent, view, R.layout.page_item_detail);
    }
}
