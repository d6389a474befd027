/*
 * Abstract base for the cell_purchasable_product layout binding: it holds a PurchaseItemModel and
 * a BaseListViewModel as bindable fields and leaves their setters to the subclass that knows which
 * views depend on them. The static inflate and bind overloads all reach DataBindingUtil with the
 * cell_purchasable_product layout id. The shorter overloads pass along DataBindingUtil's default
 * component.
 */
package cz.elvitro.camelot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.models.PurchaseItemModel;
import cz.elvitro.camelot.viewmodels.base.BaseListViewModel;

public abstract class CellPurchasableProductBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setters; the getters return null until a setter has run.
     */
    @Bindable
    protected PurchaseItemModel mModel;
    @Bindable
    protected BaseListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers through
     * updateRegistration.
     */
    protected CellPurchasableProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable PurchaseItemModel Model);
    @Nullable
    public PurchaseItemModel getModel() {
        return mModel;
    }
    public abstract void setViewModel(@Nullable BaseListViewModel ViewModel);
    @Nullable
    public BaseListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static CellPurchasableProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellPurchasableProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<CellPurchasableProductBinding>inflate(inflater, cz.elvitro.camelot.R.layout.cell_purchasable_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellPurchasableProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellPurchasableProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a view tree.
        return androidx.databinding.DataBindingUtil.<CellPurchasableProductBinding>inflate(inflater, cz.elvitro.camelot.R.layout.cell_purchasable_product, null, false, bindingComponent);
    }
    public static CellPurchasableProductBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CellPurchasableProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view's binding belongs to cell_purchasable_product.
        return (CellPurchasableProductBinding)bind(bindingComponent, view, cz.elvitro.camelot.R.layout.cell_purchasable_product);
    }
}
