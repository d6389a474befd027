/*
 * Connects a tabbed host layout to a ViewModelBase. searchText and isSearchViewVisible drive a
 * BindableSearchView, isPagerSwipeEnabled drives swiping on the tabhost pager, and typed search
 * text flows back into searchText. Each source has a bit in mDirtyFlags that setViewModel or a
 * change in an observed field ORs in before requesting a rebind. executeBindings then snapshots
 * and clears the bits under the lock and refreshes only the dependent views. The constructor
 * relies on mapBindings filling six slots and ends with invalidateAll, whose 0x10 bit makes the
 * first pass write every view and attach the text listener.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;

public class MvvmTabbedHostBindingImpl extends MvvmTabbedHostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids to array slots 3, 4 and 5. Slots 0, 1 and 2 hold the root LinearLayout, the
        // search view and the tabhost pager, which are cast below but have no entry in this table.
        sViewsWithIds.put(R.id.appbarlayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.viewpagertab, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final mvvm.views.BindableSearchView mboundView1;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView1searchTextAttrChanged;

    public MvvmTabbedHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array needs 6 entries because the highest slot used by the constructor is
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MvvmTabbedHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 isSearchViewVisible, 1 isPagerSwipeEnabled, 2 searchText and 3
        // the view model, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (cz.elvitro.camelot.views.BindableViewPager) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (mvvm.views.BindableSearchView) bindings[1];
        this.mboundView1.setTag(null);
        // tabhost gets the same tag treatment as the other two views that executeBindings writes
        // to.
        this.tabhost.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1searchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // Copies the search view's text into viewModel.searchText, skipping the write when the
            // view model or its searchText field is null.
            @Override
            public void onChange() {
                // Inverse of viewModel.searchText
                //         is viewModel.searchText.set((java.lang.String) callbackArg_0)
                String callbackArg_0 = mvvm.views.BindableSearchView.getRealValue(mboundView1);
                // localize variables for thread safety
                // viewModel
                mvvm.ViewModelBase viewModel = mViewModel;
                // viewModel.searchText
                androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelSearchText = viewModel.searchText;

                    boolean viewModelSearchTextJavaLangObjectNull = false;

                    viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                    if (viewModelSearchTextJavaLangObjectNull) {




                        viewModelSearchText.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        // 0x10 appears in every mask used by executeBindings (0x1c, 0x19, 0x1a and 0x10 itself),
        // so the first pass refreshes all three values and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34, the one setViewModel reports, is accepted; any other id returns
        // false.
        if (34 == variableId) {
            setViewModel((mvvm.ViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mvvm.ViewModelBase ViewModel) {
        // Slot 3 observes the model itself, replacing any observer on a previous model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in 0x1c, 0x19 and 0x1a, so swapping the model re-reads searchText, visibility
            // and swipe state, but not the listener flag 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearchViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsPagerSwipeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((mvvm.ViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchViewVisible(androidx.databinding.ObservableBoolean ViewModelIsSearchViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the 0x1a mask tests, so a swipe change touches the pager alone.
     */
    private boolean onChangeViewModelIsPagerSwipeEnabled(androidx.databinding.ObservableBoolean ViewModelIsPagerSwipeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, tested only by 0x1c, so only the search view's text is rewritten.
     */
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a fieldId of 0 on the model sets 0x8; notifications carrying other property ids return
     * false here.
     */
    private boolean onChangeViewModel(mvvm.ViewModelBase ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets changes that arrive mid-pass
            // schedule a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingInMvvmContentHostInViewModelSearchTextGet = null;
        boolean viewModelIsPagerSwipeEnabledGet = false;
        int viewModelIsSearchViewVisibleViewVISIBLEViewGONE = 0;
        mvvm.ViewModelBase viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        androidx.databinding.ObservableBoolean viewModelIsSearchViewVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsPagerSwipeEnabled = null;
        boolean viewModelIsSearchViewVisibleGet = false;

        // 0x1c is 0x10|0x8|0x4: initial pass, model swap or searchText change.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.searchText;
                }
            updateRegistration(2, viewModelSearchText);


            if (viewModelSearchText != null) {
                // read viewModel.searchText.get()
                androidDatabindingInMvvmContentHostInViewModelSearchTextGet = viewModelSearchText.get();
            }
        }
        // 0x19 is 0x10|0x8|0x1. For example, a visibility change sets 0x1, giving View.VISIBLE for
        // true and View.GONE for false or for a null model or field.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSearchViewVisible
                    viewModelIsSearchViewVisible = viewModel.isSearchViewVisible;
                }
            updateRegistration(0, viewModelIsSearchViewVisible);


            if (viewModelIsSearchViewVisible != null) {
                // read viewModel.isSearchViewVisible.get()
                viewModelIsSearchViewVisibleGet = viewModelIsSearchViewVisible.get();
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsSearchViewVisibleGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isSearchViewVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsSearchViewVisibleViewVISIBLEViewGONE = ((viewModelIsSearchViewVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x1a is 0x10|0x8|0x2: initial pass, model swap or a swipe-flag change.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isPagerSwipeEnabled
                    viewModelIsPagerSwipeEnabled = viewModel.isPagerSwipeEnabled;
                }
            // A null model registers null at slot 1, dropping the observer on an earlier
            // isPagerSwipeEnabled.
            updateRegistration(1, viewModelIsPagerSwipeEnabled);


            // If the model or field is null the boolean stays false, so swiping is switched off
            // below.
            if (viewModelIsPagerSwipeEnabled != null) {
                // read viewModel.isPagerSwipeEnabled.get()
                viewModelIsPagerSwipeEnabledGet = viewModelIsPagerSwipeEnabled.get();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(viewModelIsSearchViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            mvvm.views.BindableSearchView.setRealValue(this.mboundView1, androidDatabindingInMvvmContentHostInViewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only under 0x10, which invalidateAll sets, and because it reads mViewModel
            // on each change it tracks later model swaps.
            mvvm.views.BindableSearchView.setListener(this.mboundView1, mboundView1searchTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tabhost.setIsSwipeEnabled(viewModelIsPagerSwipeEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearchViewVisible
        flag 1 (0x2L): viewModel.isPagerSwipeEnabled
        flag 2 (0x4L): viewModel.searchText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isSearchViewVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isSearchViewVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
