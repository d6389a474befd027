/*
 * Lists the user's own seals and offers a menu action that generates a new set. Generating runs
 * from the menu through an optional confirmation and a number prompt to
 * PasscodeManager.generateMySeals, then loadData. The number prompt appears only when the current
 * passcode context reports isPuk.
 */
package cz.elvitro.camelot.viewmodels.seals;

import android.text.InputType;
import android.util.Log;

import androidx.annotation.Nullable;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.persistence.MySeal;
import cz.elvitro.camelot.utils.AlertUtils;

import java.util.List;
import java.util.function.Consumer;

import mvvm.MenuAction;
import mvvm.ViewModelBase;

public class MySealsViewModel extends SealListViewModelBase {
    // Allowed range for the number of generated seals
    private final int MIN_SEALS = 2;
    private final int MAX_SEALS = 12;

    // #region Lifecycle

    public MySealsViewModel(@Nullable ViewModelBase presenter) {
        super(presenter);
        title.set(localize(R.string.settings_section_angels_myseals));
        MySealsViewModel model = this;
        menuMenuActions.add(new MenuAction(0, localize(R.string.seals_my_generate), action -> model.askToGenerateSeals()));
    }

    @Override
    protected String getEmptyMessage() {
        return localize(R.string.seals_my_empty_message);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Each seal gets setSealIcon before it is shown. The list is then replaced rather than
        // appended to, so repeated loads leave no duplicates.
        List<MySeal> seals = PasscodeManager.getInstance().getMySeals();
        seals.forEach(s -> s.setSealIcon());
        dataSource.clear();
        dataSource.addAll(seals);
    }

    // #endregion

    // #region private

    private void askToGenerateSeals() {
        // An empty list skips the confirmation and goes straight to the number prompt. Otherwise
        // the prompt opens only from the confirmation's Yes runnable.
        if (dataSource.size() == 0) {
            askToNumberOfSeals();
        } else {
            MySealsViewModel model = this;
            AlertUtils.showQuestionAlert(getPresenter().getContext(), localize(R.string.seals_my_generate_title), localize(R.string.seals_my_generate_message), localize(R.string.general_yes), localize(R.string.general_cancel), new Runnable() {
                @Override
                public void run() {
                    model.askToNumberOfSeals();
                }
            });
        }
    }

    private void askToNumberOfSeals() {
        PasscodeContext context = LoginManager.getInstance().passcodeContext.get();
        // With no context, or one whose isPuk is false, nothing happens and no prompt is shown.
        // The context read here is the one later passed to generateMySeals.
        if (context != null && context.isPuk()) {
            MySealsViewModel model = this;
            AlertUtils.showAlertWithInput(getPresenter().getContext(), localize(R.string.seals_my_generate_number_title), localize(R.string.seals_my_generate_number_message), InputType.TYPE_NUMBER_FLAG_DECIMAL, new Consumer<String>() {
                @Override
                public void accept(String s) {
                    try {
                        Integer i = Integer.parseInt(s);
                        // Both bounds are inclusive: "5" generates five seals. "1" or "13" parses
                        // but is dropped without any message.
                        if (i >= MIN_SEALS && i <= MAX_SEALS) {
                            PasscodeManager.getInstance().generateMySeals(context, i);
                            // Reloads from PasscodeManager so the list shows the newly generated
                            // seals.
                            model.loadData();
                            AnalyticsManager.getInstance().logEvent("seals_generated");
                        }
                    } catch (NumberFormatException e) {
                        // Text that is not an integer, such as an empty entry, is only logged at
                        // debug level.
                        Log.d("Camelot.Android", e.getLocalizedMessage());
                    }
                }
            });
        }
    }

    // #endregion
}
