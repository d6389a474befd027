/*
 * Holds a list of child view models that are shown as pages of one screen, and tracks which child
 * is selected. When the selection changes, the composite copies that child's menu actions into its
 * own list and binds its own title to the child's title. A subclass can turn off either step
 * through the two overridable flags. Reloading runs the composite's own reload first and then
 * reloads every child. Its layout is the tabbed host layout, and the presenter pairs it with a
 * tabbed fragment host.
 */
package mvvm;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.utils.BindingUtils;

import java.util.ArrayList;

public abstract class CompositeViewModelBase extends ViewModelBase {

    /**
     * Subclasses fill this list. Its order is the page order, because the pager maps page
     * positions to children by index.
     */
    public ArrayList<ViewModelBase> childViewModels = new ArrayList<>();
    public ObservableField<ViewModelBase> selectedViewModel = new ObservableField<>();


    public CompositeViewModelBase(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);

        selectedViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (takeMenuActionsFromSelectedChild()) {
                    // The list is cleared before copying, so the parent shows only the newly
                    // selected child's actions and does not pile up actions from earlier
                    // selections.
                    menuMenuActions.clear();
                    menuMenuActions.addAll(selectedViewModel.get().menuMenuActions);
                }
                if (takeTitleFromSelectedChild())
                    BindingUtils.setAndBind(selectedViewModel.get().title, title);
            }
        });
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();
    }

    /**
     * Subclasses return false to keep their own menu actions when the selection changes.
     */
    protected boolean takeMenuActionsFromSelectedChild() {
        return true;
    }

    /**
     * Subclasses return false to keep their own title instead of following the selected child's
     * title.
     */
    protected boolean takeTitleFromSelectedChild() {
        return true;
    }

    @Override
    public void reloadData() {
        super.reloadData();

        for(ViewModelBase viewModelBase : childViewModels) {
            viewModelBase.reloadData();
        }
    }

    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) MainActivity.getInstance().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(MainActivity.getInstance().getWindow().getDecorView().getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public int getViewId() {
        return R.layout.mvvm_tabbed_host;
    }

    public boolean hasTabbar() {
        return true;
    }
}
