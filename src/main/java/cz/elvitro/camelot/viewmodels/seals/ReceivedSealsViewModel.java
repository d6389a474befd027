/*
 * Lists seals received from others and adds new ones from pasted text or a scanned QR code. The
 * AddSeal toolbar button opens a choice dialog. Both paths end in saveSeal, which gives the seal a
 * default localized name, hands it to PasscodeManager.addReceivedSeal and appends it to the
 * visible list.
 */
package cz.elvitro.camelot.viewmodels.seals;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.persistence.ReceivedSeal;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.views.BottomToolbarItem;

import java.util.ArrayList;
import java.util.function.Consumer;

import mvvm.ViewModelBase;

public class ReceivedSealsViewModel extends SealListViewModelBase {
    // #region Lifecycle

    public ReceivedSealsViewModel(@Nullable ViewModelBase presenter) {
        super(presenter);
        title.set(localize(R.string.settings_section_angels_receivedseals));

        bottomToolbarItems.add(new BottomToolbarItem(BottomToolbarItem.BottomToolbarItemType.AddSeal));
    }

    @Override
    protected void OnBottomToolbarItemClicked(BottomToolbarItem item) {
        super.OnBottomToolbarItemClicked(item);
        // Other toolbar items get only the base handling.
        if (item.getItemType() == BottomToolbarItem.BottomToolbarItemType.AddSeal) {
            onAddSealClicked();
        }
    }

    @Override
    protected String getEmptyMessage() {
        return localize(R.string.seals_received_empty_message);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Replaces the list with the manager's current received seals.
        dataSource.clear();
        dataSource.addAll(PasscodeManager.getInstance().getReceivedSeals());
    }

    // #endregion

    // #region private

    private void onAddSealClicked() {
        final ArrayList<CharSequence> actions = new ArrayList<CharSequence>();
        actions.add(localize(R.string.seals_received_add_text));
        actions.add(localize(R.string.seals_received_add_qr));

        AlertDialog.Builder builder = new AlertDialog.Builder(getPresenter().getContext());
        builder.setTitle(localize(R.string.seals_received_add_title));

        ReceivedSealsViewModel model = this;
        // Shows the two labels as a choice list, in the order they were added above.
        builder.setItems(actions.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The choice is found by comparing the chosen label with the localized strings
                // again, so the order of actions does not matter. If both strings were localized
                // identically, the text branch would always win.
                String action = actions.get(i).toString();
                if (action.equals(model.localize(R.string.seals_received_add_text))) {
                    model.showPasteTextPopup();
                } else if (action.equals(model.localize(R.string.seals_received_add_qr))) {
                    model.showQrReader();
                }
            }
        });
        // Cancel closes the dialog and takes no other action.
        builder.setNegativeButton(localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    private void showPasteTextPopup() {
        ReceivedSealsViewModel model = this;
        AlertUtils.showAlertWithInput(getPresenter().getContext(), localize(R.string.seals_received_add_text_title), localize(R.string.seals_received_add_text_message), null, new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Empty or null text is ignored, so no blank seal is stored.
                if (!TextUtils.isEmpty(s)) {
                    model.saveSeal(s);
                }
            }
        });
    }

    private void saveSeal(String sealData) {
        // Every new seal starts with the same default name, which the detail page's save action
        // can change later.
        ReceivedSeal seal = new ReceivedSeal(localize(R.string.seal_detail_name_new), sealData);
        PasscodeManager.getInstance().addReceivedSeal(seal);
        // The seal is appended directly instead of reloading all seals, so it appears at the end
        // of the list.
        dataSource.add(seal);
        AnalyticsManager.getInstance().logEvent("seal_imported");
    }

    @Override
    protected void onCodeScanned(String code) {
        super.onCodeScanned(code);
        // Scanned text takes the same saveSeal path as pasted text, and an empty scan adds
        // nothing.
        if (!TextUtils.isEmpty(code)) {
            saveSeal(code);
        }
    }

    // #endregion
}
