/*
 * Base for every screen's view model. It holds the observable title, icon, search and menu state
 * that layouts bind to, plus lifecycle flags that fragment hosts set. onAppearing marks the model
 * as shown and triggers reloadData, while onResume and onPause track whether the host is active.
 * The context is taken from the root presenter at construction, so a presenter must exist first.
 */
package mvvm;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ViewModelBase extends BaseObservable {

    /**
     * A random value per instance gives each view model a distinct identifier.
     */
    private String tag = UUID.randomUUID().toString();
    /**
     * This is read during field initialisation, before the constructor body runs, so construction
     * fails if there is no root presenter yet.
     */
    public Context context = Presenter.getRootPresenter().getContext();
    public ObservableArrayList<MenuAction> menuMenuActions = new ObservableArrayList<>();

    ViewModelBase parentViewModel;
    private boolean isShown = false;
    private boolean isActive = false;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Integer> iconId = new ObservableField<>();
    public final ObservableBoolean isSearchViewVisible = new ObservableBoolean(false);
    public final ObservableField<String> searchText = new ObservableField<>("");
    public final ObservableBoolean isPagerSwipeEnabled = new ObservableBoolean(true);
    private Logger logger;

    public ViewModelBase(@Nullable ViewModelBase parentViewModel) {
        setLogger(LoggerFactory.getLogger(getClass()));
        this.parentViewModel = parentViewModel;
    }

    public String getTag() {
        return this.tag;
    }

    public ViewModelBase getParentViewModel() {
        return parentViewModel;
    }

    public boolean isShown() {
        return isShown;
    }

    public boolean isActive() {
        return isActive;
    }

    public String localize(int resourceId) {
        return Presenter.getRootPresenter().getContext().getString(resourceId);
    }

    public String localize(int resourceId, Object... formatArgs) {
        return Presenter.getRootPresenter().getContext().getString(resourceId, formatArgs);
    }

    public Presenter getPresenter() {
        return Presenter.getRootPresenter();
    }

    /**
     * Data is reloaded on every appearance, not only the first one.
     */
    public void onAppearing() {
        isShown = true;
        reloadData();
    }

    public void onDisappearing() {
        isShown = false;
    }

    public void onResume() {
        isActive = true;
    }

    public void onPause() {
        isActive = false;
    }

    /**
     * Empty by default. Subclasses load their data here, and composites also forward the call to
     * their children.
     */
    public void reloadData() {

    }

    public abstract int getViewId();

    public boolean hasToolbar() { return true; }

    /**
     * Returning true tells the host the back press was handled and it should not pop.
     */
    public boolean onBackPressed() { return false; }

    public void onConfigurationChanged() {}

    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }
}
