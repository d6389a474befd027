/*
 * Declares the binding type for R.layout.page_restore. It holds the RestoreViewModel in a
 * @Bindable field and leaves setViewModel to a subclass. Each static inflate overload ends in
 * DataBindingUtil.inflate with that layout, and uses the default DataBindingComponent when none is
 * passed. The bind overloads wrap a view that is already inflated, and every factory returns the
 * result cast to this abstract type.
 */
package cz.elvitro.camelot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel;

public abstract class PageRestoreBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected RestoreViewModel mViewModel;


    /**
     * _localFieldCount is the number of observable slots the subclass tracks; it is handed
     * straight to ViewDataBinding.
     */
    protected PageRestoreBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    //getters and abstract setters
    @Nullable
    public RestoreViewModel getViewModel() {
        // Null until setViewModel stores a value.
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable RestoreViewModel viewModel) ;

    //static inflate impls
    @NonNull
    public static PageRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (PageRestoreBinding)androidx.databinding.DataBindingUtil.<PageRestoreBinding>inflate(inflater, R.layout.page_restore, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached (null root, attachToRoot false), so the
        // caller must add the root view itself.
        return (PageRestoreBinding)androidx.databinding.DataBindingUtil.<PageRestoreBinding>inflate(inflater, R.layout.page_restore, null, false, bindingComponent);
    }


    public static PageRestoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PageRestoreBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Looks the binding up for the given view under page_restore and casts it to this type.
        return (PageRestoreBinding)bind(bindingComponent, view, R.layout.page_restore);
    }
}
