/*
 * Supplies the inflate and bind entry points for the purchases layout and keeps the view model
 * that layout binds. Assigning the model is left to a subclass through the abstract setViewModel.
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
import cz.elvitro.camelot.viewmodels.purchases.PurchasesViewModel;

public abstract class PagePurchasesBinding extends ViewDataBinding {
    @NonNull
    public static PagePurchasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagePurchasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The parent may be null; when attachToRoot is true, the inflated tree is added to it.
        return DataBindingUtil.<PagePurchasesBinding>inflate(inflater, R.layout.page_purchases, root, attachToRoot, component);
    }

    @NonNull
    public static PagePurchasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagePurchasesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the caller decides where the views go.
        return DataBindingUtil.<PagePurchasesBinding>inflate(inflater, R.layout.page_purchases, null, false, component);
    }

    public static PagePurchasesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PagePurchasesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout, identified by its layout id.
        return (PagePurchasesBinding)bind(component, view, R.layout.page_purchases);
    }

    @Nullable
    public PurchasesViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable PurchasesViewModel ViewModel);

    /**
     * The local field count fixes how many observable slots the base class allocates for
     * updateRegistration.
     */
    protected PagePurchasesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount

        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    @Bindable
    protected PurchasesViewModel mViewModel;
}
