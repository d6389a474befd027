/*
 * Shows the passcodes that PasscodeManager returns for the logged-in context and opens detail
 * pages for them. The list is filled in the constructor. Detail pages reload it through their
 * passcodeChanged callback, and a login-change callback reloads it while attached between
 * appearing and disappearing. On appearing it also refreshes when a PUK is logged in and the item
 * count differs.
 */
package cz.elvitro.camelot.viewmodels.passcodes;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.viewmodels.base.BaseListViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.MenuAction;
import mvvm.ViewModelBase;

public class PasscodeListViewModel extends BaseListViewModel<PasscodeContext> {
    public PasscodeListViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);

        title.set(localize(R.string.passcode_list_title));

        //update menuactions
        menuMenuActions.add(new MenuAction(0, localize(R.string.passcode_list_new), (action) -> createNewPasscodeAction()));

        reloadPasscodesForContext(LoginManager.getInstance().passcodeContext.get());
    }

    @Override
    protected void setItemBinding(ItemBinding binding, int position, PasscodeContext item) {
        // Each cell gets its item as the passcode and this list as the passcodesViewModel.
        binding.set(BR.passcode, R.layout.cell_passcode).bindExtra(BR.passcodesViewModel, PasscodeListViewModel.this);
    }

    @Override
    public void onAppearing() {
        super.onAppearing();

        PasscodeContext currentPasscodeContext = LoginManager.getInstance().passcodeContext.get();
        // Only a PUK login refreshes here, and only a changed count replaces the items, e.g. 3
        // stored against 2 shown. Edits that keep the count reach this list through the detail
        // pages' callbacks instead.
        if (currentPasscodeContext != null && currentPasscodeContext.isPuk()) { // can renew data
            List<PasscodeContext> lst = PasscodeManager.getInstance().getPasscodes(currentPasscodeContext);
            if (lst.size() != dataSource.size()) { // something changed
                dataSource.clear();
                dataSource.addAll(lst);
            }
        }

        // Paired with the removal in onDisappearing, so the callback is attached once per
        // appearance and login changes are not handled while the page is hidden.
        LoginManager.getInstance().passcodeContext.addOnPropertyChangedCallback(loginChangedCallback);
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();

        LoginManager.getInstance().passcodeContext.removeOnPropertyChangedCallback(loginChangedCallback);
    }

    public void onPasscodeClicked(PasscodeContext item) {
        // When a detail page changes data, the callback reloads this list for whoever is logged in
        // at that moment.
        PasscodeDetailViewModel viewModel = new PasscodeDetailViewModel(PasscodeListViewModel.this, item, () -> {
            reloadPasscodesForContext(LoginManager.getInstance().passcodeContext.get()); // reload all
        });

        getPresenter().push(viewModel);
    }

    /**
     * A change to a null context is ignored, which leaves the previous items in place.
     */
    private OnPropertyChangedCallback loginChangedCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            PasscodeContext passcodeContext = LoginManager.getInstance().passcodeContext.get();
            if (passcodeContext != null) {
                reloadPasscodesForContext(passcodeContext);
            }
        }
    };

    /**
     * Clears and refills rather than merging, so deleted passcodes disappear from the list.
     */
    private void reloadPasscodesForContext(PasscodeContext currentPasscodeContext) {
        dataSource.clear();
        dataSource.addAll(PasscodeManager.getInstance().getPasscodes(currentPasscodeContext));
    }

    private void createNewPasscodeAction() {
        // A null context puts the detail page into its new-passcode flow.
        PasscodeDetailViewModel viewModel = new PasscodeDetailViewModel(PasscodeListViewModel.this, null, () -> {
            reloadPasscodesForContext(LoginManager.getInstance().passcodeContext.get()); // reload all
        });

        getPresenter().push(viewModel);
    }
}
