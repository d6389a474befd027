/*
 * Keeps a search view, a swipeable pager and a dot indicator in step with a TutorialViewModel, and
 * writes text typed by the user back into the model. It observes five slots, each with its own
 * dirty bit: the model (4) and its isSearchViewVisible (0), isPagerSwipeEnabled (1), selectedState
 * (2) and searchText (3) fields. executeBindings re-reads only the groups whose masks match the
 * bits taken from mDirtyFlags, and a new model (0x10) matches every group. The inverse listener
 * runs the other way, storing search-view changes into viewModel.searchText.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator;

import cz.elvitro.camelot.R;

import mvvm.views.BindableSearchView;

public class PageTutorialPagerBindingImpl extends PageTutorialPagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids but no bindings get fixed slots 4 to 6 in the array mapBindings
        // fills, and the constructor passes them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.viewpagertab, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final DotIndicator dotIndicator;
    @NonNull
    private final BindableSearchView searchView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            java.lang.String callbackArg_0 = mvvm.views.BindableSearchView.getRealValue(searchView);
            cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel viewModel = mViewModel;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel.searchText
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // When the model or its searchText field is null, the typed text is dropped and
            // nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchText = viewModel.searchText;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // This set can notify the binding back through slot 3 and set 0x8, so a later
                    // pass may push the same text to the view again through setRealValue.
                    viewModelSearchText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20; each later
     * read and write happens under the lock on this object.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PageTutorialPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 3 for the views bound in the layout and 4 to 6 for the id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PageTutorialPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, matching ids 0 to 4 used with updateRegistration; tabhost in slot
        // 2 goes to the base class along with the three id-only views.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (cz.elvitro.camelot.views.BindableViewPager) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchView = (BindableSearchView) bindings[1];
        this.searchView.setTag(null);
        this.dotIndicator = (DotIndicator) bindings[3];
        this.dotIndicator.setTag(null);
        // tabhost is assigned by the base constructor, so its binding tag is cleared here through
        // the inherited field.
        this.tabhost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full bind: its bit lies in each group mask (0x31, 0x32, 0x34,
                // 0x38), and it alone triggers setListener.
                mDirtyFlags = 0x20L;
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
        // 34 is the only accepted variable id and the same id setViewModel reports; any other id
        // returns false.
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel ViewModel) {
        // Follows the new model in slot 4, or stops observing when null; bit 0x10 then makes the
        // next pass re-read every field of the model.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the ids passed to updateRegistration in executeBindings; a true result from
        // a handler leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearchViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsPagerSwipeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedState((androidx.databinding.ObservableField<android.util.Pair<java.lang.Integer,java.lang.Integer>>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchViewVisible(androidx.databinding.ObservableBoolean ViewModelIsSearchViewVisible, int fieldId) {
        // Only property id 0, which ObservableBoolean and ObservableField use when their value is
        // set, sets the bit; the four field handlers follow this pattern with bits 0x1 to 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPagerSwipeEnabled(androidx.databinding.ObservableBoolean ViewModelIsPagerSwipeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedState(androidx.databinding.ObservableField<android.util.Pair<java.lang.Integer,java.lang.Integer>> ViewModelSelectedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel ViewModel, int fieldId) {
        // Only a whole-model notification counts; a change announced for one property of the model
        // under its own id does not set 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step so that bits set during view updates
        // survive into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTextGet = null;
        cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel viewModel = mViewModel;
        int viewModelIsSearchViewVisibleViewVISIBLEViewGONE = 0;
        android.util.Pair<java.lang.Integer,java.lang.Integer> viewModelSelectedStateGet = null;
        androidx.databinding.ObservableField<android.util.Pair<java.lang.Integer,java.lang.Integer>> viewModelSelectedState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        boolean viewModelIsPagerSwipeEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelIsSearchViewVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsPagerSwipeEnabled = null;
        boolean viewModelIsSearchViewVisibleGet = false;

        // 0x3f covers every observed bit plus 0x20; the two visibility bits 0x40 and 0x80 are only
        // set later in this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means full bind, model or isSearchViewVisible. Example: setting
            // isSearchViewVisible to true sets only 0x1, so only this group runs and only the
            // search view's visibility changes, to View.VISIBLE.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearchViewVisible
                        viewModelIsSearchViewVisible = viewModel.isSearchViewVisible;
                    }
                    // Each group re-registers its slot whenever it runs, so a field replaced on
                    // the model is followed and a null field drops the old listener.
                    updateRegistration(0, viewModelIsSearchViewVisible);


                    if (viewModelIsSearchViewVisible != null) {
                        // read viewModel.isSearchViewVisible.get()
                        viewModelIsSearchViewVisibleGet = viewModelIsSearchViewVisible.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsSearchViewVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isSearchViewVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsSearchViewVisibleViewVISIBLEViewGONE = ((viewModelIsSearchViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPagerSwipeEnabled
                        viewModelIsPagerSwipeEnabled = viewModel.isPagerSwipeEnabled;
                    }
                    updateRegistration(1, viewModelIsPagerSwipeEnabled);


                    if (viewModelIsPagerSwipeEnabled != null) {
                        // read viewModel.isPagerSwipeEnabled.get()
                        viewModelIsPagerSwipeEnabledGet = viewModelIsPagerSwipeEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedState
                        viewModelSelectedState = viewModel.selectedState;
                    }
                    updateRegistration(2, viewModelSelectedState);


                    if (viewModelSelectedState != null) {
                        // read viewModel.selectedState.get()
                        viewModelSelectedStateGet = viewModelSelectedState.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.searchText;
                    }
                    updateRegistration(3, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.get()
                        viewModelSearchTextGet = viewModelSearchText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null model or field leaves swipe disabled, because the default false is passed to
            // setIsSwipeEnabled.
            this.tabhost.setIsSwipeEnabled(viewModelIsPagerSwipeEnabledGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null model or field passes a null Pair to setCurrentIndex.
            cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel.setCurrentIndex(this.dotIndicator, viewModelSelectedStateGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs for 0x38 only; a null model or field pushes null as the search text.
            mvvm.views.BindableSearchView.setRealValue(this.searchView, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on a full bind, and after the text has been pushed earlier in the
            // same pass.
            mvvm.views.BindableSearchView.setListener(this.searchView, searchTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With no model the search view is hidden with View.GONE, because the visibility flag
            // defaults to false.
            this.searchView.setVisibility(viewModelIsSearchViewVisibleViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearchViewVisible
        flag 1 (0x2L): viewModel.isPagerSwipeEnabled
        flag 2 (0x4L): viewModel.selectedState
        flag 3 (0x8L): viewModel.searchText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isSearchViewVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isSearchViewVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
