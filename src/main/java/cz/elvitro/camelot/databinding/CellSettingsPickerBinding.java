/*
 * Binding type for the picker settings row layout. It offers inflate and bind factories that pass
 * cell_settings_picker to DataBindingUtil, and it holds the bound SettingsPickerItemModel.
 * Overloads without a component use DataBindingUtil's default component, and the overloads without
 * a parent inflate with no root and without attaching. The model sits in a protected @Bindable
 * field that only a subclass's setSettingsItemModel writes.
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

public abstract class CellSettingsPickerBinding extends ViewDataBinding {
    @NonNull
    public static CellSettingsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (CellSettingsPickerBinding)DataBindingUtil.<CellSettingsPickerBinding>inflate(inflater, R.layout.cell_settings_picker, root, attachToRoot, component);
    }
    @NonNull
    public static CellSettingsPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (CellSettingsPickerBinding)DataBindingUtil.<CellSettingsPickerBinding>inflate(inflater, R.layout.cell_settings_picker, null, false, component);
    }
    public static CellSettingsPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellSettingsPickerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an already inflated view of cell_settings_picker, and the result is cast to this
        // type.
        return (CellSettingsPickerBinding)bind(component, view, R.layout.cell_settings_picker);
    }

    /**
     * Returns null until a model has been set.
     */
    @Nullable
    public cz.elvitro.camelot.models.settings.SettingsPickerItemModel getSettingsItemModel() {
        return mSettingsItemModel;
    }
    /**
     * Subclasses store the model, mark it dirty and request a rebind.
     */
    public abstract void setSettingsItemModel(@Nullable cz.elvitro.camelot.models.settings.SettingsPickerItemModel settingsItemModel);

    /**
     * The local field count tells the base class how many observable slots a subclass will
     * register.
     */
    protected CellSettingsPickerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    protected cz.elvitro.camelot.models.settings.SettingsPickerItemModel mSettingsItemModel;
}
