/*
 * Models a row that shows a password as styled text, which StringExtension.getMarkedText builds
 * from the password and a slider value. Listeners on both the password field and the slider value
 * rebuild the styled text. The constructor also builds it once, so the row starts filled in.
 */
package cz.elvitro.camelot.models.settings;

import android.text.Spannable;
import android.text.SpannableString;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.extensions.StringExtension;
import cz.elvitro.camelot.utils.SystemUtils;

public class SettingsPasswordItemModel extends SettingsItemModelBase {

    /**
     * Starts at the default slider value from the app's integer resources.
     */
    public final ObservableInt progressValue = new ObservableInt(CamelotApplication.getContext().getResources().getInteger(R.integer.sliderMarkerDefaultValue));
    public final ObservableField<Spannable> markedText = new ObservableField<Spannable>(new SpannableString(""));
    public ObservableField<String> passwordText = new ObservableField<>();

    public SettingsPasswordItemModel(ObservableField<String> password) {
        super("");

        passwordText = password;

        this.passwordText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propId) {
                // Skips a null password, and a password equal to the text already shown, so an
                // unchanged value does not rebuild the styling.
                if (passwordText.get() == null || markedText.get() == null || passwordText.get().equals(markedText.get().toString())) {
                    return;
                }

                updateMarkedText();
            }
        });

        progressValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propId) {
                updateMarkedText();
            }
        });

        // Initial build, since neither listener fires until a value changes.
        updateMarkedText();
    }

    public void copyClipboardAction() {
        SystemUtils.copyToClipboard(passwordText.get());
    }

    private void updateMarkedText() {
        // With no password there is nothing to mark, so the previous text stays.
        if (passwordText.get() == null) {
            return;
        }

        markedText.set(StringExtension.getMarkedText(passwordText.get(), progressValue.get()));
    }

    public int getCellResourceId() {
        return R.layout.cell_settings_password;
    }

}
