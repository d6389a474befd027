/*
 * Models a settings row that shows one choice from a fixed list and lets the user change it in a
 * single-choice dialog. The current choice lives in an observable field shared with the caller.
 * Each constructor fills that field with the first list entry when it is empty. Picking a row in
 * the dialog writes the new choice back to the same field.
 */
package cz.elvitro.camelot.models.settings;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;

import java.util.ArrayList;

public class SettingsPickerItemModel extends SettingsItemModelBase {

    public ObservableField<SettingPickerItem> selectedItemBinding;
    private ArrayList<SettingPickerItem> items;

    public SettingsPickerItemModel(String text, ArrayList<SettingPickerItem> items, ObservableField<SettingPickerItem> selected) {
        super(text);

        this.items = items;
        this.selectedItemBinding = selected;

        // The list must not be empty here, or get(0) throws.
        if (selectedItemBinding.get() == null) {
            selectedItemBinding.set(this.items.get(0));
        }
    }

    public SettingsPickerItemModel(String text, Drawable textIcon, ArrayList<SettingPickerItem> items, ObservableField<SettingPickerItem> selected) {
        super(text);

        icon.set(textIcon);

        this.items = items;
        this.selectedItemBinding = selected;

        if (selectedItemBinding.get() == null) {
            selectedItemBinding.set(this.items.get(0));
        }
    }

    public SettingsPickerItemModel(ObservableField<String> text, ArrayList<SettingPickerItem> items, ObservableField<SettingPickerItem> selected) {
        super(text);

        this.items = items;
        this.selectedItemBinding = selected;

        if (selectedItemBinding.get() == null) {
            selectedItemBinding.set(this.items.get(0));
        }
    }

    public void onRowClick() {
        AlertDialog.Builder ad = new AlertDialog.Builder(MainActivity.getInstance());
        ad.setTitle(title.get());

        // The OK button only closes the dialog; the choice is saved when a row is tapped.
        ad.setPositiveButton(CamelotApplication.localize(R.string.general_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Finds the list entry whose id equals the selected one, so a selection object from
        // elsewhere with a matching id still preselects; if no id matches, get() throws.
        SettingPickerItem selected = items.stream().filter(item -> item.getId().equals(selectedItemBinding.get().getId())).findFirst().get();

        ad.setSingleChoiceItems(items.stream().map(item -> item.getCaption()).toArray(String[]::new),
                items.indexOf(selected), (dialog, which) -> {
            dialog.dismiss();
            selectedItemBinding.set(items.get(which));
        });

        ad.show();
    }

    public int getCellResourceId() {
        return R.layout.cell_settings_picker;
    }

}
