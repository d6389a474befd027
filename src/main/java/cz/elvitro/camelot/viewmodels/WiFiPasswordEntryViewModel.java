/*
 * Backs a settings-style editor for a Wi-Fi credential attached to a node model, with rows for
 * SSID, password, encryption type and hidden flag, plus a live QR code. The constructor builds
 * rows bound to these observables and adds a Save menu action. It fills the fields from the
 * model's existing credential or from defaults, then registers callbacks so that every edit
 * rewrites a working WiFiPassword copy and regenerates the QR bitmap. Saving puts that copy into
 * the model, hides the keyboard and pops the page.
 */
package cz.elvitro.camelot.viewmodels;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.extensions.BitmapExtension;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.models.settings.SettingPickerItem;
import cz.elvitro.camelot.models.settings.SettingsBoolItemModel;
import cz.elvitro.camelot.models.settings.SettingsEditTextItemModel;
import cz.elvitro.camelot.models.settings.SettingsHeaderItemModel;
import cz.elvitro.camelot.models.settings.SettingsImageItemModel;
import cz.elvitro.camelot.models.settings.SettingsItemModelBase;
import cz.elvitro.camelot.models.settings.SettingsPickerItemModel;
import cz.elvitro.camelot.persistence.WiFiPassword;
import cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase;

import java.util.ArrayList;

import mvvm.MenuAction;
import mvvm.ViewModelBase;

public class WiFiPasswordEntryViewModel extends SettingsViewModelBase {
    /**
     * Working copy that every edit writes into; refreshWiFiPassword returns early while it is
     * still null.
     */
    private WiFiPassword wifiPassword = null;
    private NodeDataItemModel model;

    public final ObservableField<String> ssid = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableBoolean isHidden = new ObservableBoolean();
    /**
     * Starts as the first entry of a freshly built encryption list, which is WPA.
     */
    public final ObservableField<SettingPickerItem> authType = new ObservableField<SettingPickerItem>(getEncryptionPickerItems().get(0));
    public final ObservableField<Bitmap> qrCode = new ObservableField<>();

    public WiFiPasswordEntryViewModel(@Nullable ViewModelBase parentViewModel, NodeDataItemModel model)
    {
        super(parentViewModel);

        hasCamelotButton.set(false);
        this.model = model;

        title.set(localize(R.string.wifipass_title));

        createSections();

        // Menu action with id 0, labelled with the localized save text, that runs saveAction.
        menuMenuActions.add(new MenuAction(0, localize(R.string.general_save), (v) -> saveAction()));

        // This local variable shadows the field; it is the credential already stored in the model,
        // or null for a new entry.
        WiFiPassword wifiPassword = model.wifiPasswordValue.get();
        if (wifiPassword != null) {
            // A copy is edited, so the stored credential changes only on save.
            this.wifiPassword = new WiFiPassword(wifiPassword.getSsid(), wifiPassword.getPassword(), wifiPassword.getHidden(), wifiPassword.getAuthType());
            ssid.set(wifiPassword.getSsid());
            password.set(wifiPassword.getPassword());
            isHidden.set(wifiPassword.getHidden());

            // Picks the picker item whose id equals the stored auth type. An id not in the list,
            // such as "WPA2", matches nothing and falls back to the first item, WPA.
            authType.set(getEncryptionPickerItems().stream().filter(item -> item.getId().equals(wifiPassword.getAuthType())).findFirst().orElse(getEncryptionPickerItems().get(0)));
        }
        else {
            // A new entry starts with an empty SSID and password, not hidden, and the WPA id.
            this.wifiPassword = new WiFiPassword("", "", false, getEncryptionPickerItems().get(0).getId());
        }

        // Callbacks are registered only below, so this explicit call is what produces the first QR
        // code from the initial values.
        refreshWiFiPassword();

        // Each of the four observables triggers a full rebuild of the credential and its QR code,
        // so every keystroke re-encodes the bitmap.
        ssid.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshWiFiPassword();
            }
        });
        password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshWiFiPassword();
            }
        });
        isHidden.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshWiFiPassword();
            }
        });
        authType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshWiFiPassword();
            }
        });
    }

    private void createSections() {
        ArrayList<SettingsItemModelBase> sections = new ArrayList<SettingsItemModelBase>();

        // section 1
        sections.add(new SettingsHeaderItemModel(localize(R.string.wifipass_info_header)));
        sections.add(new SettingsEditTextItemModel(localize(R.string.wifipass_ssid_title), ssid, localize(R.string.wifipass_ssid_placeholder)));
        sections.add(new SettingsEditTextItemModel(localize(R.string.wifipass_password_title), password, localize(R.string.wifipass_password_placeholder)));
        sections.add(new SettingsPickerItemModel(localize(R.string.wifipass_encryption_title), getEncryptionPickerItems(), authType));
        sections.add(new SettingsBoolItemModel(localize(R.string.wifipass_hidden_title), isHidden));
        // Image row with no title that displays the qrCode bitmap as it changes.
        sections.add(new SettingsImageItemModel(null, qrCode));

        createAndAddSections(sections);
    }

    private void saveAction() {
        // The model receives the working copy itself. Its values are already trimmed because every
        // edit passed through refreshWiFiPassword.
        model.wifiPasswordValue.set(wifiPassword);

        hideKeyboard();

        getPresenter().pop();
    }

    private void refreshWiFiPassword() {
        if (wifiPassword == null) {
            return;
        }

        // Surrounding whitespace is dropped, so an SSID typed as " home " is stored as "home".
        wifiPassword.setSsid(ssid.get().trim());
        wifiPassword.setPassword(password.get().trim());
        wifiPassword.setAuthType(authType.get().getId());
        wifiPassword.setHidden(isHidden.get());

        // The credential's configuration string is rendered as a QR bitmap and published to the
        // image row.
        String configuration = wifiPassword.getConfigString();
        qrCode.set(BitmapExtension.encodeStringAsQRBitmap(configuration, 512));
    }

    /**
     * Each call builds a new list of three items with ids WPA, WEP and nopass; only the last has a
     * localized label. Order matters because index 0 serves as the default.
     */
    private ArrayList<SettingPickerItem> getEncryptionPickerItems() {
        return new ArrayList<SettingPickerItem>() {
            {
                add(new SettingPickerItem("WPA", "WPA"));
                add(new SettingPickerItem("WEP", "WEP"));
                add(new SettingPickerItem("nopass", localize(R.string.wifipass_encryption_none_title)));
            }
        };
    }
}
