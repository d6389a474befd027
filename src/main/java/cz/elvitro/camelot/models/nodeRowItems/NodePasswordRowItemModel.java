/*
 * Row model for a password. passwordText mirrors the data item's passwordValue, and markedText is
 * passwordText marked by StringExtension.getMarkedText at the slider's progressValue. Edits to
 * passwordText are written back into passwordValue and the text password. Slider moves re-mark the
 * text, and outside passwordValue changes refresh passwordText, forming a loop held in check by
 * comparing passwordText with markedText.
 */
package cz.elvitro.camelot.models.nodeRowItems;

import android.text.Spannable;
import android.text.SpannableString;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.extensions.StringExtension;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.persistence.Password;

import java.util.Optional;

public class NodePasswordRowItemModel extends NodeRowItemModelBase {
    /**
     * Starts at the slider default read from resources.
     */
    public final ObservableInt progressValue = new ObservableInt(CamelotApplication.getContext().getResources().getInteger(R.integer.sliderMarkerDefaultValue));
    /**
     * Stays empty until a non-null passwordText is marked.
     */
    public final ObservableField<Spannable> markedText = new ObservableField<>(new SpannableString(""));
    public final ObservableField<String> passwordText = new ObservableField<>();

    public NodePasswordRowItemModel(NodeDataItemModel model) {
        super(model);

        // A null passwordValue leaves passwordText null, which updateMarkedText treats as not
        // ready.
        passwordText.set(Optional.ofNullable(getModel().passwordValue.get()).map((password) -> {
            return password.getPassword();
        }).orElse(null));

        updateMarkedText();

        progressValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                updateMarkedText();
            }
        });

        passwordText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Ignores null text and text that already equals the marked text, so only new
                // input is written back and re-marked.
                if (passwordText.get() != null && !passwordText.get().equals(markedText.get().toString())) {
                    updatePasswordValue();
                    updateMarkedText();
                }
            }
        });

        getModel().passwordValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                passwordText.set(Optional.ofNullable(getModel().passwordValue.get()).map((password) -> {
                    return password.getPassword();
                }).orElse(null));
            }
        });
    }

    @Override
    protected void setupComplemetaryEnabled() {
        // Always enabled, whether or not a password is set.
        complementaryEnabled.set(true);
    }

    private void updateMarkedText() {
        if (passwordText.get() == null) {
            // Not ready
            return;
        }
        // Uses the current slider position, so a text change and a slider change both produce the
        // same marking for the same inputs.
        markedText.set(StringExtension.getMarkedText(passwordText.get(), progressValue.get()));
    }

    private void updatePasswordValue() {
        // ObservableField.set does not notify when given the same instance, so an in-place update
        // of an existing Password may not fire passwordValue callbacks.
        Password password = getModel().passwordValue.get();
        if (password != null) {
            password.setPassword(passwordText.get());
        } else {
            // Without an existing Password, a new one is built from the text with a null second
            // argument.
            password = new Password(passwordText.get(), null);
        }
        getModel().passwordValue.set(password);

        getModel().doSetTextPassword(password);
    }

    @Override
    public int getCellResourceId() {
        return R.layout.cell_node_password;
    }
}
