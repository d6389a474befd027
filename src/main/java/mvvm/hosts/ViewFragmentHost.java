/*
 * Hosts one child page of a tabbed screen: it inflates the view model's layout without a toolbar
 * frame and binds it as the viewModel variable.
 */
package mvvm.hosts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.BR;

public class ViewFragmentHost extends BaseFragmentHost {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewModelBase.getViewId(), container, false);
        binding.setVariable(BR.viewModel, viewModelBase);
        return binding.getRoot();
    }

}
