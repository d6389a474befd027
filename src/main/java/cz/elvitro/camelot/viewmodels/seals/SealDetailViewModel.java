/*
 * Builds the settings-style detail page for one seal. The page has an editable name with a save
 * button, then either an enable button for a disabled own seal or the seal data, its QR image and
 * a share button, plus revoke for own seals and delete for received ones. Setting the seal field
 * calls reloadSealData, which fills sealName, sealData and sealQrImage, and createSections picks
 * rows by the seal's type and state. Actions that change the seal then either rebuild the rows or
 * close the page, and closing runs onSealChanged so the caller can reload.
 */
package cz.elvitro.camelot.viewmodels.seals;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.extensions.BitmapExtension;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.models.settings.SettingsButtonItemModel;
import cz.elvitro.camelot.models.settings.SettingsEditTextItemModel;
import cz.elvitro.camelot.models.settings.SettingsFooterItemModel;
import cz.elvitro.camelot.models.settings.SettingsHeaderItemModel;
import cz.elvitro.camelot.models.settings.SettingsImageItemModel;
import cz.elvitro.camelot.models.settings.SettingsLongTextItemModel;
import cz.elvitro.camelot.persistence.MySeal;
import cz.elvitro.camelot.persistence.ReceivedSeal;
import cz.elvitro.camelot.persistence.Seal;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.utils.ShareUtils;
import cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase;

import java.util.ArrayList;

import mvvm.ViewModelBase;

public class SealDetailViewModel extends SettingsViewModelBase {
    // #region Properties

    /// <summary>
    /// action which is called when seal is changed
    /// </summary>
    public Runnable onSealChanged = null;

    /// <summary>
    /// The related seal and all its data
    /// </summary>
    public final ObservableField<Seal> seal = new ObservableField<>();

    // #endregion

    // #region Lifecycle

    public SealDetailViewModel(@Nullable ViewModelBase presenter, Seal seal) {
        super(presenter);
        title.set(localize(R.string.seal_detail_title));

        // The fields used here are declared below but initialized before this body runs. This
        // callback is registered before seal.set so that set triggers reloadSealData.
        // ObservableField notifies only when the value changes, so a null seal loads nothing.
        this.seal.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                reloadSealData();
            }
        });
        // sealName is still empty here, so saveEnabled starts false. The callback below keeps it
        // in step once reloadSealData sets the name and whenever the user edits it.
        saveEnabled.set(!TextUtils.isEmpty(this.sealName.get()));
        this.sealName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                saveEnabled.set(!TextUtils.isEmpty(sealName.get()));
            }
        });
        this.seal.set(seal);
        // Sections come last because they branch on the seal's type and enabled state, which must
        // already be loaded.
        this.createSections();
    }

    // #endregion

    // #region Properties (UI)

    /// <summary>
    /// The name of the seal
    /// </summary>
    public final ObservableField<String> sealName = new ObservableField<String>();

    /// <summary>
    /// enables save when the seal name is not empty
    /// </summary>
    public final ObservableBoolean saveEnabled = new ObservableBoolean(false);

    /// <summary>
    /// The data of the Seal
    /// </summary>
    public final ObservableField<String> sealData = new ObservableField<String>();

    /// <summary>
    /// The QR code of seal data
    /// </summary>
    public final ObservableField<Bitmap> sealQrImage = new ObservableField<Bitmap>();

    // #endregion

    // #region Actions

    /// <summary>
    /// Saves the seal - currently only name
    /// </summary>
    public void saveSeal() {
        // Only the name is written to the seal. storeSecurity follows the change, as in revoke and
        // enable, and close then lets the list reload.
        seal.get().setName(sealName.get());
        PasscodeManager.getInstance().storeSecurity();

        close();
    }

    /// <summary>
    /// Revokes the MY seal - only My can be revoked
    /// </summary>
    public void revokeSeal() {
        // A received seal returns here without showing any dialog.
        if (!(seal.get() instanceof MySeal)) return;

        SealDetailViewModel model = this;
        // The runnable runs only after the user confirms with Yes. Data and then sections are
        // reloaded so the page is rebuilt from the seal's state after revoke.
        AlertUtils.showQuestionAlert(getPresenter().getContext(), localize(R.string.seal_detail_revoke_title), localize(R.string.seal_detail_revoke_message), localize(R.string.general_yes), localize(R.string.general_cancel), new Runnable() {
            @Override
            public void run() {
                ((MySeal)model.seal.get()).revoke();
                PasscodeManager.getInstance().storeSecurity();
                model.reloadSealData();
                model.reloadSections();

                AnalyticsManager.getInstance().logEvent("seal_revoked");
            }
        });
    }

    /// <summary>
    /// Deletes the Received seal - only received can be deleted
    /// </summary>
    public void deleteSeal() {
        // An own seal returns here without showing any dialog.
        if (!(seal.get() instanceof ReceivedSeal)) return;

        SealDetailViewModel model = this;
        AlertUtils.showQuestionAlert(getPresenter().getContext(), localize(R.string.seal_detail_delete_title), localize(R.string.seal_detail_delete_message), localize(R.string.general_yes), localize(R.string.general_cancel), new Runnable() {
            @Override
            public void run() {
                PasscodeManager.getInstance().removeReceivedSeal((ReceivedSeal)model.seal.get());
                AnalyticsManager.getInstance().logEvent("seal_deleted");
                // Closing after removal runs onSealChanged, so the owning list reloads without
                // this seal.
                model.close();
            }
        });
    }


    /// <summary>
    /// Shares the seal data together with its QR code
    /// </summary>
    public void shareSeal() {
        // The data is read again with the current PUK context instead of from sealData. Sharing
        // needs both the text and a QR image, or nothing is shared or logged.
        String sealData = seal.get().getSealDataToShow(getPukContext());
        Bitmap sealQRImage = sealQrImage.get();
        if (sealData != null && sealQRImage != null) {
            ShareUtils.share(getPresenter().getContext(), sealData, sealQRImage);
            AnalyticsManager.getInstance().logEvent("seal_shared");
        }
    }

    /// <summary>
    /// Enables the seal Command
    /// </summary>
    public void enableSeal() {
        // Only own seals can be enabled. use receives the PUK context, or null when the current
        // context is not a PUK one.
        if (!(seal.get() instanceof MySeal)) return;

        ((MySeal)seal.get()).use(getPukContext());
        PasscodeManager.getInstance().storeSecurity();

        // Data is reloaded before sections, so createSections chooses its rows from the seal's
        // state after use.
        reloadSealData();
        reloadSections();

        AnalyticsManager.getInstance().logEvent("seal_revoked");
    }

    // #endregion

    // #region private members

    /// <summary>
    /// Create needed setting sections for a model
    /// </summary>
    private void createSections() {
        ArrayList items = new ArrayList<>();

        // header name section
        SettingsHeaderItemModel header = new SettingsHeaderItemModel(localize(R.string.seal_detail_section_name_header));
        items.add(header);
        // name
        SettingsEditTextItemModel nameItem = new SettingsEditTextItemModel(localize(R.string.seal_detail_section_name_title), this.sealName, localize(R.string.seal_detail_section_name_placeholder));
        items.add(nameItem);
        // save name button
        SealDetailViewModel model = this;
        SettingsButtonItemModel saveItem = new SettingsButtonItemModel(null, localize(R.string.general_save), new Runnable() {
            @Override
            public void run() {
                model.saveSeal();
            }
        });
        items.add(saveItem);

        // header data section
        SettingsHeaderItemModel dataHeader = new SettingsHeaderItemModel(localize(R.string.seal_detail_section_data_header));
        items.add(dataHeader);

        // a disabled own seal can only be enabled, its data is not shown
        if (seal.get() instanceof MySeal && !((MySeal)seal.get()).isEnabled()) {
            items.add(new SettingsButtonItemModel(null, localize(R.string.seal_detail_enable), () -> {model.enableSeal();}));
            items.add(new SettingsFooterItemModel(localize(R.string.seal_detail_enable_footer_no)));
        } else {
            // data
            SettingsLongTextItemModel dataItem = new SettingsLongTextItemModel(null, sealData, false);
            items.add(dataItem);
            // image
            SettingsImageItemModel imageItem = new SettingsImageItemModel(null, sealQrImage);
            items.add(imageItem);
            // share
            SettingsButtonItemModel shareButton = new SettingsButtonItemModel(null, localize(R.string.general_share), new Runnable() {
                @Override
                public void run() {
                    model.shareSeal();
                }
            });
            items.add(shareButton);
            // revoke
            if (seal.get() instanceof MySeal) {
                SettingsButtonItemModel revokeItem = new SettingsButtonItemModel(null, localize(R.string.seal_detail_section_revoke_action), () -> {model.revokeSeal();}, true);
                items.add(revokeItem);
                items.add(new SettingsFooterItemModel(localize(R.string.seal_detail_enable_footer_yes)));
            } else {
                items.add(new SettingsFooterItemModel(localize(R.string.seal_detail_enable_footer_received)));
            }
        }

        // delete
        if (seal.get() instanceof ReceivedSeal) {
            SettingsButtonItemModel deleteItem = new SettingsButtonItemModel(null, localize(R.string.general_delete), () -> {model.deleteSeal();}, true);
            items.add(deleteItem);
        }

        createAndAddSections(items);
    }

    /// <summary>
    /// Refreshes the data
    /// </summary>
    private void reloadSections() {
        // Emptying dataSource first keeps the old rows from staying beside the rebuilt ones.
        this.dataSource.clear();
        this.createSections();
    }

    /// <summary>
    /// Reloads the data and generates the QR if the seal data is shown
    /// </summary>
    private void reloadSealData() {
        Seal seal = this.seal.get();
        if (seal != null) {
            this.sealName.set(seal.getName());
            // When this data is empty or null, no QR is built and sealQrImage keeps its earlier
            // value, possibly null; shareSeal then shares nothing. The QR bitmap is requested at
            // size 512.
            String sealData = seal.getSealDataToShow(getPukContext());
            this.sealData.set(sealData);
            if (!TextUtils.isEmpty(sealData)) {
                Bitmap image = BitmapExtension.encodeStringAsQRBitmap(sealData, 512);
                this.sealQrImage.set(image);
            }
        }
    }

    /// <summary>
    /// Gets the puk context if possible
    /// </summary>
    /// <returns>The puk context.</returns>
    private PasscodeContext getPukContext() {
        PasscodeContext passcodeContext = LoginManager.getInstance().passcodeContext.get();
        // A non-PUK context is treated like no context, so callers get either a PUK context or
        // null.
        if (passcodeContext != null && passcodeContext.isPuk()) {
            return passcodeContext;
        } else {
            return null;
        }
    }

    private void close() {
        // onSealChanged is optional. It runs before the page pops, so the list that set it reloads
        // first.
        if (onSealChanged != null) {
            onSealChanged.run();
        }
        hideKeyboard();
        getPresenter().pop();
    }

    // #endregion
}
