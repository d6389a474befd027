/*
 * Collects seal codes for a login, either typed or scanned from a QR code, into a bound list of
 * entry rows and hands the filled ones to the caller's completion. A null sealsNeeded means
 * optional mode: one row per known seal name, unlock allowed once any row is filled, and prefill
 * from stored seals offered. A number means exactly that many rows, all of which must be filled.
 * Each row's change callback re-evaluates the unlock button. Scanning goes through
 * currentScanningIndex, set when a row starts the reader and consumed in onCodeScanned.
 */
package cz.elvitro.camelot.viewmodels.login;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.models.EnteredSealModel;
import cz.elvitro.camelot.persistence.MySeal;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.viewmodels.AccessLogViewModel;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import mvvm.ViewModelBase;

public class SealsEntryViewModel extends CamelotViewModelBase {

    private BiConsumer<ArrayList<String>, PasscodeContext> sealsCompletion;
    /**
     * Index of the row that started the QR reader; null when no scan is pending, so stray scan
     * results are dropped.
     */
    private Integer currentScanningIndex = null;
    private Integer sealsNeeded;
    /**
     * Set only by a prefill whose passcode checks as PUK or EPUK; passed to the completion in
     * unlockAction, otherwise null.
     */
    private PasscodeContext unlockedContext = null;

    public ObservableField<String> message = new ObservableField<>();
    public ObservableBoolean isUnlockEnabled = new ObservableBoolean();
    public ObservableBoolean isPrefillEnabled = new ObservableBoolean();

    public final ObservableArrayList<EnteredSealModel> dataSource = new ObservableArrayList<>();
    public final OnItemBind<EnteredSealModel> onDataSourceBind = new OnItemBind<EnteredSealModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, EnteredSealModel item) {

            itemBinding.set(BR.enteredSeal, R.layout.cell_entered_seal);
        }
    };

    public SealsEntryViewModel(@Nullable ViewModelBase parentViewModel, Integer sealsNeeded, BiConsumer<ArrayList<String>, PasscodeContext> sealsCompletion) {

        super(parentViewModel);

        this.sealsNeeded = sealsNeeded;
        this.sealsCompletion = sealsCompletion;

        log.info("SealsEntryViewModel - viewDidLoad - sealsNeeded: " + sealsNeeded);

        // Example: sealsNeeded 3 gives three rows; null gives one row per entry of
        // PasscodeManager.SEAL_NAMES.
        int sealCount = sealsNeeded != null ? sealsNeeded : PasscodeManager.SEAL_NAMES.length;

        if (sealCount > 0) {
            message.set(sealsNeeded == null ? localize(R.string.seals_login_message_enterseals_optional) : localize(R.string.seals_login_message_enterseals, sealCount));
            createSealsEntries(sealCount);
            setUnlockButtonEnabled();
        }
        else {
            // Zero rows (sealsNeeded 0, or no seal names) leaves nothing to fill, so unlock stays
            // off.
            message.set(localize(R.string.seals_login_message_noseals));
            isUnlockEnabled.set(false);
        }
        // Prefill only makes sense in optional mode and when there are stored seals to copy from.
        isPrefillEnabled.set(sealsNeeded == null && PasscodeManager.getInstance().getMySeals().size() != 0);
    }

    @Override
    protected void onCodeScanned(String code) {
        super.onCodeScanned(code);

        // An empty code keeps the row's current value; setting a value fires the row callback,
        // which updates the unlock button.
        if (currentScanningIndex != null && !TextUtils.isEmpty(code))
            dataSource.get(currentScanningIndex).sealData.set(code);

        currentScanningIndex = null;
    }

    /**
     * Pops this page, then, if asked, offers a question alert whose confirm action pushes the
     * access log page with this view model as parent.
     */
    private void close(boolean showWarning) {
        hideKeyboard();
        getPresenter().pop();

        if (showWarning) {

            SealsEntryViewModel that = this;

            AlertUtils.showQuestionAlert(getPresenter().getContext(),
                                         localize(R.string.accesslog_warning_title),
                                         localize(R.string.accesslog_warning_message),
                                         localize(R.string.accesslog_warning_open),
                                         localize(R.string.general_cancel),
                                         () -> that.getPresenter().push(new AccessLogViewModel(that)));
        }
    }

    /**
     * Rows are added in order with index i, so a row's index equals its position in dataSource,
     * which startQRReaderAction relies on.
     */
    private void createSealsEntries(int count) {

        for (int i = 0; i < count; i++) {

            SealsEntryViewModel that = this;

            EnteredSealModel model = new EnteredSealModel(i, null, (s) -> { that.startQRReaderAction(s); });

            model.sealData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {

                    setUnlockButtonEnabled();
                }
            });

            dataSource.add(model);
        }
    }

    private void setUnlockButtonEnabled() {

        // Counts rows with non-empty text; the null check on sealsNeeded below also keeps the
        // Integer from being unboxed when null.
        long filled = dataSource.stream().filter(m -> !TextUtils.isEmpty(m.sealData.get())).count();

        // Example: sealsNeeded 2 with one row filled gives false; in optional mode one filled row
        // gives true.
        isUnlockEnabled.set(sealsNeeded == null ? filled > 0 : filled == sealsNeeded);
    }

    private void startQRReaderAction(EnteredSealModel model) {

        currentScanningIndex = model.getIndex();
        showQrReader();
    }

    @Override
    public int getViewId() {
        return R.layout.page_seals_entry;
    }

    @Override
    protected boolean shouldLockPortraitOrientation() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    public void unlockAction() {

        // Empty rows are dropped and the rest keep list order, so the list may be shorter than the
        // row count in optional mode.
        List<String> sealsFilled = dataSource.stream().filter(m -> !TextUtils.isEmpty(m.sealData.get())).map(m -> m.sealData.get()).collect(Collectors.toList());

        sealsCompletion.accept(new ArrayList<>(sealsFilled), unlockedContext);
    }

    public void prefillAction() {

        SealsEntryViewModel that = this;
        
        AlertUtils.showAlertWithSecuredTextField(getPresenter().getContext(), localize(R.string.seals_login_prefill_title), localize(R.string.seals_login_prefill_message), (passcode) -> {

            // An empty passcode closes the dialog with no change.
            if (!TextUtils.isEmpty(passcode)) {

                PasscodeContext context = PasscodeManager.getInstance().checkPasscodeWithoutEpukCheck(passcode);

                // only a PUK or EPUK may reveal the stored seals
                if (context != null && (context.isPuk() || context.isEPuk())) {

                    List<MySeal> mySeals = PasscodeManager.getInstance().getMySeals();
                    
                    // Copies stored seal i into row i, as shown for the unlocked context.
                    for (int i = 0; i < that.dataSource.size(); i++)
                        that.dataSource.get(i).sealData.set(mySeals.get(i).getSealDataToShow(context));

                    that.unlockedContext = context;
                }
                else {
                    
                    AlertUtils.showSimpleAlert(that.getPresenter().getContext(), that.localize(R.string.seals_login_prefill_nopuk_title), that.localize(R.string.seals_login_prefill_nopuk_message));

                    // A failed prefill clears any context left by an earlier successful one.
                    that.unlockedContext = null;
                }
            }
        });
    }
}
