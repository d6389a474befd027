/*
 * Abstract binding for the page_base_list layout, holding a BaseListViewModel that a subclass sets
 * through setViewModel. Each inflate and bind overload without a component fills in
 * DataBindingUtil's default one, passes the page_base_list layout id and casts the result to this
 * type.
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
import cz.elvitro.camelot.viewmodels.base.BaseListViewModel;

public abstract class PageBaseListBinding extends ViewDataBinding {

    @Bindable
    protected BaseListViewModel mViewModel;

    protected PageBaseListBinding(DataBindingComponent component,
            View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    /**
     * Implementations are expected to store the view model in mViewModel and request a rebind.
     */
    public abstract void setViewModel (@Nullable BaseListViewModel viewModel);

    @Nullable
    public BaseListViewModel getViewModel () {
        return mViewModel;
    }

    @NonNull
    public static PageBaseListBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate (inflater, DataBindingUtil.getDefaultComponent ());
    }

    @NonNull
    public static PageBaseListBinding inflate (@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view to a
        // container itself.
        return (PageBaseListBinding) DataBindingUtil.inflate (inflater, R.layout.page_base_list, null, false, bindingComponent);
    }

    @NonNull
    public static PageBaseListBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate (inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent ());
    }

    @NonNull
    public static PageBaseListBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PageBaseListBinding) DataBindingUtil.inflate (inflater, R.layout.page_base_list, root, attachToRoot, bindingComponent);
    }

    public static PageBaseListBinding bind (@NonNull View view) {
        return bind (view, DataBindingUtil.getDefaultComponent ());
    }

    public static PageBaseListBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view, checked against the page_base_list layout id.
        return (PageBaseListBinding) bind (bindingComponent, view, R.layout.page_base_list);
    }
}
