/*
 * Shows a composite view model as a pager of its children with a tab strip, and keeps the page and
 * the composite's selected child in step in both directions. Swiping sets selectedViewModel, and
 * setting selectedViewModel moves the pager. The adapter creates one view host per child once, and
 * the toolbar is wired from the composite, which in turn mirrors the selected child's title and
 * actions.
 */
package mvvm.hosts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;

import java.util.ArrayList;

import mvvm.CompositeViewModelBase;
import mvvm.ViewModelBase;

public class TabbedFragmentHost extends BaseFragmentHost {

    private ViewPager viewPager;
    private SmartTabLayout viewPagerTab;
    private int lastPageIndex = 0;

    /**
     * The cast is unchecked; the presenter pairs this host only with composite view models.
     */
    public CompositeViewModelBase getCompositeViewModelBase() {
        return (CompositeViewModelBase)viewModelBase;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding rootViewDataBinding = DataBindingUtil.inflate(inflater, getCompositeViewModelBase().getViewId(), container, false);
        rootViewDataBinding.setVariable(BR.viewModel, viewModelBase);

        // The pager is looked up under the platform tabhost id, so the composite's layout must
        // give its pager that id.
        viewPager = (ViewPager)rootViewDataBinding.getRoot().findViewById(android.R.id.tabhost);

        viewPager.setOffscreenPageLimit(0);

        viewPager.setAdapter(new CustomPageAdapter(getChildFragmentManager(), getCompositeViewModelBase()));

        viewPagerTab = (SmartTabLayout)rootViewDataBinding.getRoot().findViewById(R.id.viewpagertab);

        // The listener below is still registered when the tab strip is hidden, so swiping keeps
        // updating the selection.
        if (!getCompositeViewModelBase().hasTabbar())
            viewPagerTab.setVisibility(View.GONE);

        viewPagerTab.setViewPager(viewPager);

        viewPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showSoftwareKeyboard(false);
                // The position indexes childViewModels, which has the same order as the adapter's
                // fragments.
                getCompositeViewModelBase().selectedViewModel.set(getCompositeViewModelBase().childViewModels.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



        getCompositeViewModelBase().selectedViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // indexOf returns -1 for a selection that is not a child, and the pager treats
                // that as the first page. When a swipe sets the selection, this moves to the page
                // that is already current.
                viewPager.setCurrentItem(getCompositeViewModelBase().childViewModels.indexOf(getCompositeViewModelBase().selectedViewModel.get()));
            }
        });

        // Opens on the page of the current selection. When nothing is selected, indexOf(null)
        // gives -1 and the first page shows.
        viewPager.setCurrentItem(getCompositeViewModelBase().childViewModels.indexOf(getCompositeViewModelBase().selectedViewModel.get()));

        setupToolbar((Toolbar)rootViewDataBinding.getRoot().findViewById(R.id.toolbar));

        return rootViewDataBinding.getRoot();
    }

    /**
     * Builds one view host per child in the constructor and returns those same instances from
     * getItem, so each page fragment is reused instead of being created on every call.
     */
    class CustomPageAdapter extends FragmentStatePagerAdapter {
        public ArrayList<Fragment> fragments = new ArrayList<>();
        private CompositeViewModelBase compositeViewModelBase;

        public CustomPageAdapter(FragmentManager fragmentManager, CompositeViewModelBase compositeViewModelBase) {
            super(fragmentManager);

            this.compositeViewModelBase = compositeViewModelBase;

            for(ViewModelBase viewModel : compositeViewModelBase.childViewModels) {
                ViewFragmentHost fragmentHost = new ViewFragmentHost();
                fragmentHost.setViewModelBase(viewModel);
                fragments.add(fragmentHost);
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels are the child titles read when the tab strip builds its tabs.
            return compositeViewModelBase.childViewModels.get(position).title.get();
        }
    }



}
