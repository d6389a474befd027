/*
 * Hosts a single view model. It inflates a shared frame layout that holds a toolbar and a main
 * container, inflates the view model's own layout into that container, binds both to the view
 * model, and wires the toolbar. The soft keyboard is hidden each time the host attaches.
 */
package mvvm.hosts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;

public class ContentFragmentHost extends BaseFragmentHost {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding rootViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.mvvm_content_host, container, false);
        rootViewDataBinding.setVariable(BR.viewModel, viewModelBase);

        ViewGroup mainContainer = (ViewGroup)rootViewDataBinding.getRoot().findViewById(R.id.main);
        // attachToRoot is true, so the content is placed inside the main container directly.
        ViewDataBinding mainViewDataBinding = DataBindingUtil.inflate(inflater, viewModelBase.getViewId(), mainContainer, true);
        mainViewDataBinding.setVariable(BR.viewModel, viewModelBase);

        setupToolbar((Toolbar) rootViewDataBinding.getRoot().findViewById(R.id.toolbar));

        View root = rootViewDataBinding.getRoot();
        // A clickable root consumes touches, so they do not fall through to fragments stacked
        // beneath it in the same container.
        root.setClickable(true);
        root.requestFocus();
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        showSoftwareKeyboard(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
