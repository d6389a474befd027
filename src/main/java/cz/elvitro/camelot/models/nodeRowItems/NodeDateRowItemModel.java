/*
 * Row model for a date value. formattedValue follows the data item's dateValue through a change
 * callback, and a date picker dialog writes the chosen date back into dateValue. The complementary
 * control is enabled only while a date is set.
 */
package cz.elvitro.camelot.models.nodeRowItems;

import android.app.DatePickerDialog;
import android.text.format.DateUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.NodeDataItemModel;

import java.util.Calendar;
import java.util.Date;
import java.util.Optional;

public class NodeDateRowItemModel extends NodeRowItemModelBase {
    public final ObservableField<String> formattedValue = new ObservableField<>();

    public NodeDateRowItemModel(NodeDataItemModel model) {
        super(model);

        // Formats the starting value here, since the callback below fires only on later changes.
        handleDateValueChanged();

        getModel().dateValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handleDateValueChanged();
            }
        });
    }

    public void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // With no date set yet, the picker opens at today.
        calendar.setTime(Optional.ofNullable(getModel().dateValue.get()).orElse(new Date()));

        final NodeDateRowItemModel model = this;
        DatePickerDialog datePickerDialog = new DatePickerDialog(MainActivity.getInstance(),
                (view, year, month, dayOfMonth) -> {
                    Calendar c = Calendar.getInstance();
                    // Calendar.set with year, month and day keeps the current time of day from
                    // getInstance; the month is zero-based, as the dialog supplies it.
                    c.set(year, month, dayOfMonth);
                    // Setting dateValue fires both callbacks, which refresh formattedValue and
                    // complementaryEnabled.
                    model.getModel().dateValue.set(c.getTime());
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * Shows the date with its year in the device's date format; a null date clears the text.
     */
    void handleDateValueChanged() {
        if (getModel().dateValue.get() != null) {
            String formattedDate = DateUtils.formatDateTime(
                    MainActivity.getInstance(), getModel().dateValue.get().getTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);

            formattedValue.set(formattedDate);
        } else {
            formattedValue.set(null);
        }
    }

    @Override
    protected void setupComplemetaryEnabled() {
        // Replaces the base text-based check, because for this row only dateValue matters.
        complementaryEnabled.set(getModel().dateValue.get() != null);

        getModel().dateValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                complementaryEnabled.set(getModel().dateValue.get() != null);
            }
        });
    }

    @Override
    public int getCellResourceId() {
        return R.layout.cell_node_date;
    }
}
