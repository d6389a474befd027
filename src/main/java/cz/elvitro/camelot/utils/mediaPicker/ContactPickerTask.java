/*
 * Lets the user pick one contact with the multipicker ContactPicker once READ_CONTACTS is granted,
 * and passes it to the caller's consumer. The base class builds the picker in its constructor,
 * checks the permission, then calls doPickAction. The activity result intent later reaches
 * handleData, where submit hands it to the picker. The picker's callback then delivers the contact
 * or logs the error, and runs the completion either way.
 */
package cz.elvitro.camelot.utils.mediaPicker;

import android.Manifest;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.kbeanie.multipicker.api.ContactPicker;
import com.kbeanie.multipicker.api.callbacks.ContactPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class ContactPickerTask extends MediaPickerTaskBase<ContactPicker, ChosenContact> {

    public ContactPickerTask(AppCompatActivity activity, Consumer<List<ChosenContact>> resultCallback) {
        // Permission request code 110 and result code 8666 are used by no other task, so only this
        // task acts on results with these codes.
        super(
                activity,
                new ArrayList<String>(Arrays.asList(Manifest.permission.READ_CONTACTS
                )),
                resultCallback, 110, 8666, false);
    }

    @Override
    protected ContactPicker createPickerImpl() {
        ContactPicker picker =  new ContactPicker(this.getActivity());
        picker.setContactPickerCallback(new ContactPickerCallback() {
            @Override
            public void onContactChosen(ChosenContact chosenContact) {
                // The single contact is wrapped in a one-element list so it fits the same List
                // consumer as the other pickers.
                ArrayList<ChosenContact> result = new ArrayList<ChosenContact>();
                result.add(chosenContact);
                ContactPickerTask.this.getResultCallback().accept(result);
                ContactPickerTask.this.getCompletion().run();
            }

            @Override
            public void onError(String s) {
                // On error the consumer is never called; only the completion runs, which ends the
                // task.
                Log.d("Camelot Android", "ContactPickerTask callback error: " + s);
                ContactPickerTask.this.getCompletion().run();
            }
        });
        return picker;
    }

    @Override
    protected void handleData(Intent data) {
        getPickerImpl().submit(data);
    }

    @Override
    protected void doPickAction() {
        getPickerImpl().pickContact();
    }
}
