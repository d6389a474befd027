/*
 * Connects a layout rooted at a LinearLayout to a ViewModelBase: the view model's searchText and
 * isSearchViewVisible are pushed into a BindableSearchView, and text the user types is written
 * back into searchText. Setting a view model, or a change in one of its observables, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the instance lock and updates only the views whose inputs changed. The constructor needs
 * mapBindings to have filled the bindings array at the indices fixed by sViewsWithIds, and it ends
 * with invalidateAll so the first pass writes every view and attaches the text listener.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;

public class MvvmContentHostBindingImpl extends MvvmContentHostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: appbarlayout 2, toolbar 3, main 4. Slots 0 and
     * 1 hold the root LinearLayout and the search view, which is why mapBindings is asked for 5
     * slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.main, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final mvvm.views.BindableSearchView mboundView1;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView1searchTextAttrChanged;

    public MvvmContentHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into a 5-element array, and the casts in the
        // private constructor rely on each view sitting at its fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MvvmContentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding watches: 0 is isSearchViewVisible,
        // 1 is searchText and 2 is the view model itself, matching the ids passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (mvvm.views.BindableSearchView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1searchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // Runs when the search view reports a text change: it reads the view's current text
            // and stores it in viewModel.searchText, doing nothing when either the view model or
            // its searchText field is null.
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




                        // When the value differs, set notifies observers, and because slot 1
                        // observes this field, the next pass flags 0x2 and pushes the same text
                        // back through setRealValue.
                        viewModelSearchText.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        // invalidateAll sets only 0x8, and that bit is contained in every mask executeBindings
        // tests, so the first pass reads both observables and also attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x8 alone selects all three
                // blocks: 0xe is 0x8|0x4|0x2 and 0xd is 0x8|0x4|0x1.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, and the field starts as all ones, so this
            // is true until the first executeBindings pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the same id setViewModel reports through notifyPropertyChanged. Any other id
        // returns false so the caller learns this binding does not hold that variable, and a value
        // of the wrong type fails the cast.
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
        // Registering at slot 2 replaces the observer on any earlier view model, so later change
        // notifications from the new model arrive as onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xe and 0xd, so a new model re-reads searchText and
            // isSearchViewVisible. It is not in 0x8, so the listener is not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and a true result reports that the
        // change dirtied this binding. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearchViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((mvvm.ViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchViewVisible(androidx.databinding.ObservableBoolean ViewModelIsSearchViewVisible, int fieldId) {
        // Only fieldId 0 sets the flag; notifications carrying any other property id are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model is dirtied only by a fieldId of 0, so a notification for one of its single
     * properties does not refresh the views through this path.
     */
    private boolean onChangeViewModel(mvvm.ViewModelBase ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands while the views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingInMvvmContentHostInViewModelSearchTextGet = null;
        int viewModelIsSearchViewVisibleViewVISIBLEViewGONE = 0;
        mvvm.ViewModelBase viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        androidx.databinding.ObservableBoolean viewModelIsSearchViewVisible = null;
        boolean viewModelIsSearchViewVisibleGet = false;

        // 0xe covers searchText (0x2), the view model (0x4) and the initial flag (0x8).
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.searchText;
                }
            // With a null view model this registers null at slot 1, which drops any observer left
            // on a previous model's searchText.
            updateRegistration(1, viewModelSearchText);


            // A missing model or field leaves the text null, and that null is still written to the
            // view below.
            if (viewModelSearchText != null) {
                // read viewModel.searchText.get()
                androidDatabindingInMvvmContentHostInViewModelSearchTextGet = viewModelSearchText.get();
            }
        }
        // 0xd covers isSearchViewVisible (0x1), the view model and the initial flag. For example,
        // a true value yields View.VISIBLE, while false, a null field or a null model leaves the
        // boolean false and yields View.GONE.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSearchViewVisible
                    viewModelIsSearchViewVisible = viewModel.isSearchViewVisible;
                }
            updateRegistration(0, viewModelIsSearchViewVisible);


            if (viewModelIsSearchViewVisible != null) {
                // read viewModel.isSearchViewVisible.get()
                viewModelIsSearchViewVisibleGet = viewModelIsSearchViewVisible.get();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsSearchViewVisibleGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isSearchViewVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsSearchViewVisibleViewVISIBLEViewGONE = ((viewModelIsSearchViewVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelIsSearchViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            mvvm.views.BindableSearchView.setRealValue(this.mboundView1, androidDatabindingInMvvmContentHostInViewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only when 0x8 is set, which invalidateAll does, not on
            // every model swap. It reads mViewModel at each change, so it follows whichever model
            // is current.
            mvvm.views.BindableSearchView.setListener(this.mboundView1, mboundView1searchTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearchViewVisible
        flag 1 (0x2L): viewModel.searchText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isSearchViewVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isSearchViewVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
