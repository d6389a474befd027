/*
 * Abstract binding type for the cell_settings_text layout, holding a SettingsTextItemModel
 * variable. Each static inflate and bind overload delegates to DataBindingUtil with that layout
 * id. When no component is given, it uses the default one, and it casts the result to this type.
 * Subclasses implement setSettingsItemModel and keep the model in the shared mSettingsItemModel
 * field.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class CellSettingsTextBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public static CellSettingsTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // attachToRoot decides whether the inflated row is added to root or only uses root for
        // layout parameters.
        return (CellSettingsTextBinding)androidx.databinding.DataBindingUtil.<CellSettingsTextBinding>inflate(inflater, cz.elvitro.camelot.R.layout.cell_settings_text, root, attachToRoot, component);
    }
    @NonNull
    public static CellSettingsTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (CellSettingsTextBinding)androidx.databinding.DataBindingUtil.<CellSettingsTextBinding>inflate(inflater, cz.elvitro.camelot.R.layout.cell_settings_text, null, false, component);
    }
    public static CellSettingsTextBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CellSettingsTextBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // Binds an existing view that was inflated from cell_settings_text instead of inflating a
        // new one.
        return (CellSettingsTextBinding)bind(component, view, cz.elvitro.camelot.R.layout.cell_settings_text);
    }
    /**
     * _localFieldCount is the number of observable registration slots that the concrete binding
     * uses.
     */
    protected CellSettingsTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    /**
     * Implementations store the model in mSettingsItemModel and schedule a rebind.
     */
    public abstract void setSettingsItemModel(@Nullable cz.elvitro.camelot.models.settings.SettingsTextItemModel settingsItemModel);
    @Nullable
    public cz.elvitro.camelot.models.settings.SettingsTextItemModel getSettingsItemModel() {
        return mSettingsItemModel;
    }
    /**
     * Written by the subclass setter and read by getSettingsItemModel.
     */
    @Bindable
    protected cz.elvitro.camelot.models.settings.SettingsTextItemModel mSettingsItemModel;
}
