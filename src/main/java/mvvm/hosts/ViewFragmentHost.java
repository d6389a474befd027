package mvvm.hosts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Bare page for a pager child: inflates only the model's layout, with no toolbar.
 */
public class ViewFragmentHost extends BaseFragmentHost {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewModelBase.getViewId(), container, false);
        // 34 is the generated binding variable id of the view model, as in the other hosts.
        binding.setVariable(34, viewModelBase);
        return binding.getRoot();
    }

}
