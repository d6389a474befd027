/*
 * Declares the typed binding for the Camelot button layout with two bindable inputs: the
 * CamelotViewModelBase that drives the button, and a flag that removes the root's bottom padding.
 * It exposes no views; the concrete subclass implements both setters and applies the values. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.layout_camelot_button, and the
 * bind overloads wrap a view already inflated from it, using the default component when none is
 * given.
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

public abstract class LayoutCamelotButtonBinding extends ViewDataBinding {
    @Bindable
    protected cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase mViewModelBase;
    @Bindable
    protected boolean mDisableBottomPadding;

    protected LayoutCamelotButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        // No views are passed up because none of this layout's views are exposed as fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implemented by the subclass, which moves its change listener to the new view model and
     * schedules a rebind.
     */
    public abstract void setViewModelBase(@Nullable cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase viewModelBase);
    @Nullable
    public cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase getViewModelBase() {
        return mViewModelBase;
    }
    /**
     * Implemented by the subclass, which records the value, marks its dirty bit and schedules a
     * rebind.
     */
    public abstract void setDisableBottomPadding(boolean disableBottomPadding);
    public boolean getDisableBottomPadding() {
        return mDisableBottomPadding;
    }

    @NonNull
    public static LayoutCamelotButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCamelotButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // root still supplies layout params even when attachToRoot is false; attachToRoot only
        // matters when root is non-null.
        return DataBindingUtil.<LayoutCamelotButtonBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_camelot_button, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCamelotButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCamelotButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // No parent is given, so the inflated view comes back detached.
        return DataBindingUtil.<LayoutCamelotButtonBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_camelot_button, null, false, component);
    }
    public static LayoutCamelotButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCamelotButtonBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // For a view already inflated from layout_camelot_button; the layout id selects which
        // binding type is built.
        return (LayoutCamelotButtonBinding)bind(component, view, cz.elvitro.camelot.R.layout.layout_camelot_button);
    }
}
