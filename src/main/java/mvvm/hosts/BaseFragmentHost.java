/*
 * A fragment that ties one view model to the Android fragment lifecycle and to a toolbar. Attach
 * and detach map to onAppearing and onDisappearing, and resume and pause map to onResume and
 * onPause, so a view model reloads its data each time its host attaches. Subclasses build the view
 * and then call setupToolbar. That method copies the view model's title and menu actions into the
 * toolbar and keeps them in sync through observable callbacks. Because it is a dialog fragment,
 * the presenter can either add a host to its container or show it as a dialog.
 */
package mvvm.hosts;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.fragment.app.DialogFragment;

import cz.elvitro.camelot.R;

import java.util.ArrayList;
import java.util.List;

import mvvm.MenuAction;
import mvvm.ViewModelBase;

public class BaseFragmentHost extends DialogFragment {
    protected ViewModelBase viewModelBase;

    public ViewModelBase getViewModelBase() {
        return viewModelBase;
    }

    /**
     * This must be set before the fragment resumes, pauses or sees a configuration change, because
     * those callbacks use the view model without a null check.
     */
    public void setViewModelBase(ViewModelBase value) {
        viewModelBase = value;
    }

    public void onResume() {
        super.onResume();
        viewModelBase.onResume();
    }

    public void onPause() {
        super.onPause();
        viewModelBase.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Checked for null because the view model is injected through a setter after the fragment
        // is constructed.
        if (viewModelBase != null)
            viewModelBase.onAppearing();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (viewModelBase != null)
            viewModelBase.onDisappearing();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        viewModelBase.onConfigurationChanged();
    }

    protected void setupToolbar(final Toolbar toolbar) {
        // Layouts without a toolbar view skip all toolbar wiring.
        if (toolbar == null) return;

        if (!viewModelBase.hasToolbar())
            toolbar.setVisibility(View.GONE);

        // The back arrow appears only when this fragment's manager has back stack entries. A root
        // set through changeRoot has an empty stack, so it gets no arrow.
        boolean canGoBack = getFragmentManager().getBackStackEntryCount() > 0;
        if (canGoBack) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view model gets the first chance to handle back. This popBackStack is
                    // asynchronous, unlike the presenter's pop.
                    if (!viewModelBase.onBackPressed())
                        getFragmentManager().popBackStack();
                }
            });
        }

        toolbar.setTitle(viewModelBase.title.get());
        // Keeps the toolbar title in step with later changes to the view model's title, for
        // example when a composite binds it to the selected child.
        viewModelBase.title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toolbar.setTitle(viewModelBase.title.get());
            }
        });



        // Any kind of change to the action list rebuilds the whole menu instead of patching single
        // items.
        viewModelBase.menuMenuActions.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<MenuAction>>() {
            @Override
            public void onChanged(ObservableList<MenuAction> sender) {
                recreateActionItems(toolbar);
            }

            @Override
            public void onItemRangeChanged(ObservableList<MenuAction> sender, int positionStart, int itemCount) {
                recreateActionItems(toolbar);
            }

            @Override
            public void onItemRangeInserted(ObservableList<MenuAction> sender, int positionStart, int itemCount) {
                recreateActionItems(toolbar);
            }

            @Override
            public void onItemRangeMoved(ObservableList<MenuAction> sender, int fromPosition, int toPosition, int itemCount) {
                recreateActionItems(toolbar);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<MenuAction> sender, int positionStart, int itemCount) {
                recreateActionItems(toolbar);
            }
        });

        recreateActionItems(toolbar);
    }

    /**
     * Clears the toolbar menu and adds one item per action in list order. Each item's title, icon,
     * visibility and enabled state start from the action's fields and follow them through
     * callbacks registered on those fields.
     */
    void recreateActionItems(Toolbar toolbar) {
        toolbar.getMenu().clear();

        List<MenuItem> menuItems = new ArrayList<>();
        for(final MenuAction menuAction : viewModelBase.menuMenuActions) {
            final MenuItem menuItem = toolbar.getMenu().add(menuAction.caption.get());
            menuAction.caption.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    menuItem.setTitle(menuAction.caption.get());
                }
            });


            menuAction.imageId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    menuItem.setIcon(menuAction.imageId.get());
                }
            });
            menuItem.setIcon(menuAction.imageId.get());

            menuAction.isVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    menuItem.setVisible(menuAction.isVisible.get());
                }
            });
            menuItem.setVisible(menuAction.isVisible.get());

            menuAction.isEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    menuItem.setEnabled(menuAction.isEnabled.get());
                }
            });
            menuItem.setEnabled(menuAction.isEnabled.get());


            // With exactly one action, that action is shown as a toolbar button. With two or more,
            // all of them go into the overflow menu; for example, three actions give three
            // overflow entries and no button.
            menuItem.setShowAsAction(viewModelBase.menuMenuActions.size() == 1 ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The handler is read at click time, so replacing it on the action takes
                    // effect without rebuilding the menu. Returning true marks the click as
                    // consumed.
                    menuAction.handler.get().invoke(menuAction);
                    return true;
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    // Always hides the keyboard of the focused view, whatever the argument
    protected void showSoftwareKeyboard(boolean value) {
        Activity activity = getActivity();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // The window token comes from the focused view, so nothing happens when no view has focus.
        if (activity.getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
