/*
 * Navigates between screens by wrapping view models in fragment hosts and placing them in one
 * container through the fragment manager. The most recently constructed presenter becomes the
 * static root that view models and hosts use for context and navigation, so one must be built
 * before any view model. push adds to the back stack under the view model's class name, which
 * getTopViewModelClassName reads back later. changeRoot empties the stack and then replaces the
 * container's content.
 */
package mvvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import mvvm.hosts.BaseFragmentHost;
import mvvm.hosts.ContentFragmentHost;
import mvvm.hosts.TabbedFragmentHost;

import cz.elvitro.camelot.BR;

public class Presenter {
    private static Presenter rootPresenter;

    private Context context;
    private int containerId;
    private FragmentManager fragmentManager;

    public static Presenter getRootPresenter() {
        return rootPresenter;
    }

    public Presenter(Context context, int containerId, FragmentManager fragmentManager) {
        // This overwrites any earlier root, so the latest instance wins.
        rootPresenter = this;
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
    }

    public Presenter getPresenter() {
        return Presenter.getRootPresenter();
    }

    public void push(ViewModelBase viewModelBase) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerId, Presenter.createFragment(viewModelBase));
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The class name becomes the back stack entry name, so it also serves as the identifier
        // that getTopViewModelClassName returns.
        fragmentTransaction.addToBackStack(viewModelBase.getClass().getName());
        fragmentTransaction.commit();
    }

    public static BaseFragmentHost createFragment(ViewModelBase viewModel) {
        // Composites get the tabbed host with a pager; every other view model gets the
        // single-content host.
        BaseFragmentHost fragment;
        if (viewModel instanceof CompositeViewModelBase)
            fragment = new TabbedFragmentHost();
        else
            fragment = new ContentFragmentHost();

        fragment.setViewModelBase(viewModel);

        return fragment;
    }

    public void showDialog(ViewModelBase viewModelBase) {
        BaseFragmentHost fragmentHost = Presenter.createFragment(viewModelBase);
        fragmentHost.show(fragmentManager, null);
    }

    public void changeRoot(ViewModelBase viewModelBase) {
        // Entries are popped synchronously one at a time, so the stack is empty before the replace
        // below. The new root is not added to the back stack.
        while (fragmentManager.getBackStackEntryCount() > 0)
            fragmentManager.popBackStackImmediate();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerId, Presenter.createFragment(viewModelBase));
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    public View createView(ViewModelBase viewModelBase) {
        // The view is inflated with no parent, so it comes back unattached and the caller must
        // place it.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), viewModelBase.getViewId(), null, false);
        viewDataBinding.setVariable(BR.viewModel, viewModelBase);
        viewDataBinding.executePendingBindings();
        return viewDataBinding.getRoot();
    }

    public void pop() {
        fragmentManager.popBackStackImmediate();
    }

    public void popToRoot() {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public String getTopViewModelClassName() {
        if (fragmentManager.getBackStackEntryCount() == 0)
            return null;

        return fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
    }

    public Context getContext() {
        return context;
    }

    public Boolean onBackPressed() {
        // With one fragment or fewer, null tells the caller to handle back itself. Otherwise the
        // view model of the last added fragment decides whether it consumed the back press.
        if (fragmentManager.getFragments().size() > 1) {
            Fragment oFragment = fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);
            if (oFragment instanceof BaseFragmentHost) {
                return ((BaseFragmentHost) oFragment).getViewModelBase().onBackPressed();
            }
        }

        return null;
    }
}
