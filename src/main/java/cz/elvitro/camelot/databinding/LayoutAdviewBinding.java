/*
 * Abstract binding type for the layout_adview layout, with no bindable variables. Each static
 * inflate and bind overload delegates to DataBindingUtil with that layout id. When no component is
 * given, it uses the default one, and it casts the result to this type.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutAdviewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public static LayoutAdviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAdviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout parameters.
        return (LayoutAdviewBinding)androidx.databinding.DataBindingUtil.<LayoutAdviewBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_adview, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutAdviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAdviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return (LayoutAdviewBinding)androidx.databinding.DataBindingUtil.<LayoutAdviewBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_adview, null, false, component);
    }
    public static LayoutAdviewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAdviewBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // Binds an already inflated layout_adview view instead of creating a new one.
        return (LayoutAdviewBinding)bind(component, view, cz.elvitro.camelot.R.layout.layout_adview);
    }
    /**
     * _localFieldCount is the number of observable registration slots that the concrete binding
     * reserves.
     */
    protected LayoutAdviewBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
