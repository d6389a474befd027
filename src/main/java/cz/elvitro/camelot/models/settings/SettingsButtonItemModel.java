/*
 * Models a settings row with a titled button. The button text and the destructive and enabled
 * flags are observable for the row layout, and a click is forwarded to the Runnable given at
 * construction. Each constructor picks which of these values the caller supplies and which keep
 * their defaults.
 */
package cz.elvitro.camelot.models.settings;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;

public class SettingsButtonItemModel extends SettingsItemModelBase {

    public ObservableField<String> buttonText;
    /**
     * Defaults are not destructive and enabled; constructors may overwrite or replace these flags.
     */
    public ObservableBoolean isDestructive = new ObservableBoolean(false);
    public ObservableBoolean isEnabled = new ObservableBoolean(true);

    private Runnable buttonAction;

    public SettingsButtonItemModel(String title, String buttonText, Runnable buttonAction) {
        super(title);

        this.buttonText = new ObservableField<String>(buttonText);
        this.buttonAction = buttonAction;
    }

    public SettingsButtonItemModel(String title, String buttonText, Runnable buttonAction, boolean isDestructive) {
        super(title);

        this.buttonText = new ObservableField<String>(buttonText);
        this.buttonAction = buttonAction;
        this.isDestructive.set(isDestructive);
    }

    public SettingsButtonItemModel(ObservableField<String> title, ObservableField<String> buttonText, Runnable buttonAction) {
        super(title);

        // Shares the caller's field, so later changes to it update the button text.
        this.buttonText = buttonText;
        this.buttonAction = buttonAction;
    }

    public SettingsButtonItemModel(String title, String buttonText, Runnable buttonAction, ObservableBoolean isEnabled) {
        super(title);

        this.buttonText = new ObservableField<String>(buttonText);
        this.buttonAction = buttonAction;
        // Replaces the default flag with the caller's, so the caller can enable or disable the
        // button later.
        this.isEnabled = isEnabled;
    }

    public void onButtonClick() {
        // Runs the action given at construction on every click; it must not be null.
        buttonAction.run();
    }

    public int getCellResourceId() {
        return R.layout.cell_settings_button;
    }

}
