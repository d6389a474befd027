/*
 * Abstract binding type for the page_custom_actionsheet layout, holding a
 * CustomActionSheetViewModel. The static inflate and bind overloads all end in DataBindingUtil,
 * use the default binding component when none is given, and return the binding for that layout.
 * setViewModel is left to the subclass, which decides how the stored mViewModel reaches the views.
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

import cz.elvitro.camelot.viewmodels.CustomActionSheetViewModel;

public abstract class PageCustomActionsheetBinding extends ViewDataBinding {

    @NonNull
    public static PageCustomActionsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageCustomActionsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<PageCustomActionsheetBinding>inflate(inflater, cz.elvitro.camelot.R.layout.page_custom_actionsheet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PageCustomActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageCustomActionsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return DataBindingUtil.<PageCustomActionsheetBinding>inflate(inflater, cz.elvitro.camelot.R.layout.page_custom_actionsheet, null, false, bindingComponent);
    }

    public static PageCustomActionsheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PageCustomActionsheetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view. The cast assumes the view was inflated from
        // page_custom_actionsheet.
        return (PageCustomActionsheetBinding)bind(bindingComponent, view, cz.elvitro.camelot.R.layout.page_custom_actionsheet);
    }

    /**
     * localFieldCount is the number of observables the subclass will register.
     */
    protected PageCustomActionsheetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable CustomActionSheetViewModel ViewModel);

    /**
     * Returns null until setViewModel stores a model.
     */
    @Nullable
    public CustomActionSheetViewModel getViewModel() { return mViewModel; }

    // variable values
    @Bindable protected CustomActionSheetViewModel mViewModel;
}
