/*
 * Abstract binding type for the list separator layout, with static factories that inflate
 * R.layout.layout_list_separator or bind an existing view of it. Each overload without a
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent() on to its fuller counterpart.
 * All inflation therefore goes through DataBindingUtil.inflate, and all binding through
 * ViewDataBinding.bind.
 */
package cz.elvitro.camelot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;

public abstract class LayoutListSeparatorBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable slots the concrete binding reserves.
     */
    protected LayoutListSeparatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutListSeparatorBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutListSeparatorBinding inflate (@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, so no parent layout params are applied to
        // the root.
        return (LayoutListSeparatorBinding)DataBindingUtil.<LayoutListSeparatorBinding>inflate(inflater, R.layout.layout_list_separator, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutListSeparatorBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutListSeparatorBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutListSeparatorBinding)DataBindingUtil.<LayoutListSeparatorBinding>inflate(inflater, R.layout.layout_list_separator, root, attachToRoot, bindingComponent);
    }

    public static LayoutListSeparatorBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutListSeparatorBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is passed along with the view, and the result is cast to this type.
        return (LayoutListSeparatorBinding)bind(bindingComponent, view, R.layout.layout_list_separator);
    }

}
