/*
 * Supplies the shared list page for settings screens. Subclasses build item lists and pass them to
 * createAndAddSections, and the binder picks a cell layout for each item.
 */
package cz.elvitro.camelot.viewmodels.settings;

import androidx.annotation.Nullable;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.settings.SettingsDataSource;
import cz.elvitro.camelot.models.settings.SettingsItemModelBase;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import mvvm.ViewModelBase;

public abstract class SettingsViewModelBase extends CamelotViewModelBase
{
    public final SettingsDataSource dataSource = new SettingsDataSource();
    public final OnItemBind<SettingsItemModelBase> onSettingsItemBind = new OnItemBind<SettingsItemModelBase>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int i, SettingsItemModelBase settingsItemModelBase) {
            // Each item names its own cell layout and is bound to that layout's settingsItemModel
            // variable, so header, text, bool, picker and button rows share one list.
            itemBinding.set(BR.settingsItemModel, settingsItemModelBase.getCellResourceId());
        }
    };

    public SettingsViewModelBase(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);
    }

    /**
     * Appends to the data source, so calling it again adds the items after the existing ones
     * rather than replacing them.
     */
    protected void createAndAddSections(ArrayList<SettingsItemModelBase> sections) {
        this.dataSource.addAll(sections);
    }

    //region Methods overriding Pattern: Template Method, ViewModelBase - Data Binding to View

    @Override
    public int getViewId() {
        // Every settings subclass shows this same page layout; only the rows differ.
        return R.layout.page_settings_base;
    }

    //endregion Methods overriding Pattern: Template Method, ViewModelBase - Data Binding to View
}
