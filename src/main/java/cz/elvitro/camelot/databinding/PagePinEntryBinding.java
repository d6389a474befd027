/*
 * Exposes the static entry points that create or attach the binding for the PIN entry layout, and
 * holds the view model that layout binds. The concrete subclass supplies setViewModel.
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
import cz.elvitro.camelot.viewmodels.login.PINEntryViewModel;

public abstract class PagePinEntryBinding extends ViewDataBinding {
    @NonNull
    public static PagePinEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagePinEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, the root only supplies layout parameters and the returned views
        // stay detached.
        return DataBindingUtil.<PagePinEntryBinding>inflate(inflater, R.layout.page_pin_entry, root, attachToRoot, component);
    }

    @NonNull
    public static PagePinEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagePinEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Without a parent, the layout is inflated detached and gets no parent layout parameters.
        return DataBindingUtil.<PagePinEntryBinding>inflate(inflater, R.layout.page_pin_entry, null, false, component);
    }

    public static PagePinEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PagePinEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Attaches a binding to an already inflated view of this layout, which is looked up by its
        // layout id.
        return (PagePinEntryBinding)bind(component, view, R.layout.page_pin_entry);
    }

    @Nullable
    public PINEntryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable PINEntryViewModel ViewModel);

    protected PagePinEntryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount

        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    @Bindable
    protected PINEntryViewModel mViewModel;
}
