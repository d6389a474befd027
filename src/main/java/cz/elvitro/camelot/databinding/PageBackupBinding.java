/*
 * Declares the binding for the page_backup layout, which holds a bindable BackupViewModel and
 * exposes no view fields. Subclasses implement setViewModel to store and observe the model. Every
 * inflate and bind overload routes to DataBindingUtil or ViewDataBinding's bind helper with
 * R.layout.page_backup, substituting the default DataBindingComponent when none is given.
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
import cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel;

public abstract class PageBackupBinding extends ViewDataBinding {
    @Bindable
    protected BackupViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and tells it how many observables the
     * subclass watches.
     */
    protected PageBackupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations are expected to store the model in mViewModel, which getViewModel returns as
     * is, null included.
     */
    public abstract void setViewModel(@Nullable BackupViewModel viewModel);

    @Nullable
    public BackupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageBackupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageBackupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageBackupBinding>inflate(inflater, R.layout.page_backup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PageBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageBackupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is not attached.
        return DataBindingUtil.<PageBackupBinding>inflate(inflater, R.layout.page_backup, null, false, bindingComponent);
    }

    public static PageBackupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PageBackupBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from page_backup.
        return (PageBackupBinding)bind(bindingComponent, view, R.layout.page_backup);
    }
}
