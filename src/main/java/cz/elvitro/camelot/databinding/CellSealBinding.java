/*
 * Abstract base for the cell_seal layout binding: it holds a Seal and a SealListViewModelBase as
 * bindable fields with getters, while the setters are left to the subclass that maps them onto
 * views. The static inflate and bind overloads all go through DataBindingUtil with the cell_seal
 * layout id. The shorter overloads supply DataBindingUtil's default component.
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

import cz.elvitro.camelot.persistence.Seal;

public abstract class CellSealBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setters; both getters return null until a setter has run.
     */
    @Bindable
    protected Seal mSeal;
    @Bindable
    protected cz.elvitro.camelot.viewmodels.seals.SealListViewModelBase mSealsViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    protected CellSealBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSeal(@Nullable Seal Seal);
    @Nullable
    public Seal getSeal() {
        return mSeal;
    }
    public abstract void setSealsViewModel(@Nullable cz.elvitro.camelot.viewmodels.seals.SealListViewModelBase SealsViewModel);
    @Nullable
    public cz.elvitro.camelot.viewmodels.seals.SealListViewModelBase getSealsViewModel() {
        return mSealsViewModel;
    }
    @NonNull
    public static CellSealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<CellSealBinding>inflate(inflater, cz.elvitro.camelot.R.layout.cell_seal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellSealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSealBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached, so the caller places the returned root.
        return androidx.databinding.DataBindingUtil.<CellSealBinding>inflate(inflater, cz.elvitro.camelot.R.layout.cell_seal, null, false, bindingComponent);
    }
    public static CellSealBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CellSealBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view's binding was made from cell_seal.
        return (CellSealBinding)bind(bindingComponent, view, cz.elvitro.camelot.R.layout.cell_seal);
    }
}
