/*
 * Binding type for the switch settings row layout. It offers inflate and bind factories that pass
 * cell_settings_switch to DataBindingUtil, and it holds the bound SettingsBoolItemModel. Overloads
 * without a component fall back to DataBindingUtil's default component, and those without a parent
 * inflate with no root and without attaching. The model is kept in a protected @Bindable field
 * written only through a subclass's setSettingsItemModel.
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

public abstract class CellSettingsSwitchBinding extends ViewDataBinding {
    @NonNull
    public static CellSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (CellSettingsSwitchBinding)DataBindingUtil.<CellSettingsSwitchBinding>inflate(inflater, R.layout.cell_settings_switch, root, attachToRoot, component);
    }
    @NonNull
    public static CellSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (CellSettingsSwitchBinding)DataBindingUtil.<CellSettingsSwitchBinding>inflate(inflater, R.layout.cell_settings_switch, null, false, component);
    }
    public static CellSettingsSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellSettingsSwitchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an existing view inflated from cell_settings_switch and casts the result to this
        // type.
        return (CellSettingsSwitchBinding)bind(component, view, R.layout.cell_settings_switch);
    }

    /**
     * Null until a model has been set through setSettingsItemModel.
     */
    @Nullable
    public cz.elvitro.camelot.models.settings.SettingsBoolItemModel getSettingsItemModel() {
        return mSettingsItemModel;
    }
    /**
     * Subclasses store the model and schedule a rebind so the row shows its values.
     */
    public abstract void setSettingsItemModel(@Nullable cz.elvitro.camelot.models.settings.SettingsBoolItemModel settingsItemModel);

    /**
     * The local field count is the number of observable slots a subclass will register with the
     * base class.
     */
    protected CellSettingsSwitchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    protected cz.elvitro.camelot.models.settings.SettingsBoolItemModel mSettingsItemModel;
}
