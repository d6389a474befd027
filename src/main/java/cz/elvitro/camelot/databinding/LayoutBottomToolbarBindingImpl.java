/*
 * Keeps the bottom toolbar in step with CamelotViewModelBase. Its bottomToolbarItems list feeds a
 * RecyclerView adapter and also sets the column count and whether the whole bar is shown, while
 * the bar and tint colours come from the current ThemeManager theme. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits, re-reads the view model, re-registers the current list and updates the views. Bit
 * 0x1 marks a list change, 0x2 a view-model change and 0x4 a full invalidation.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cz.elvitro.camelot.theme.ThemeManager;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class LayoutBottomToolbarBindingImpl extends LayoutBottomToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public LayoutBottomToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout root, 1 the plain View, 2 the recycler view handed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutBottomToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the items list, slot 1 the view model itself.
        super(bindingComponent, root, 2
            , (cz.elvitro.camelot.views.DynamicLayoutRecyclerView) bindings[2]
            );
        // Tags used to find the views while mapping are cleared once the views are captured.
        this.bottomtoolbarRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first pass through every branch, including the theme colours that only 0x4
        // guards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet every mask tested in executeBindings includes it, so all
                // views are refreshed.
                mDirtyFlags = 0x4L;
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
        // Id 2 is the viewModelBase variable, the same id notifyPropertyChanged uses below; any
        // other id returns false to signal the variable was not taken.
        if (2 == variableId) {
            setViewModelBase((cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelBase(@Nullable cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase ViewModelBase) {
        // Moves the observer in slot 1 to the new view model so its notifications reach
        // onFieldChange; a null just drops the old registration.
        updateRegistration(1, ViewModelBase);
        this.mViewModelBase = ViewModelBase;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBaseBottomToolbarItems((androidx.databinding.ObservableArrayList<cz.elvitro.camelot.views.BottomToolbarItem>) object, fieldId);
            case 1 :
                return onChangeViewModelBase((cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBaseBottomToolbarItems(androidx.databinding.ObservableArrayList<cz.elvitro.camelot.views.BottomToolbarItem> ViewModelBaseBottomToolbarItems, int fieldId) {
        // List listeners report every add, remove or replace with field id 0, which is BR._all, so
        // any list mutation marks bit 0x1.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBase(cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase ViewModelBase, int fieldId) {
        // Only a whole-object notification counts; a single-property change on the view model does
        // not refresh this layout.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means changes arriving during the pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase viewModelBase = mViewModelBase;
        androidx.databinding.ObservableArrayList<cz.elvitro.camelot.views.BottomToolbarItem> viewModelBaseBottomToolbarItems = null;
        int viewModelBaseBottomToolbarItemsSize = 0;
        boolean viewModelBaseBottomToolbarItemsSizeInt0 = false;
        int viewModelBaseBottomToolbarItemsViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.OnItemBind<cz.elvitro.camelot.views.BottomToolbarItem> viewModelBaseOnBottomToolbarItemBind = null;

        // 0x7 covers list, view model and full invalidation, so any of them recomputes every
        // derived value below.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModelBase != null) {
                    // read viewModelBase.bottomToolbarItems
                    viewModelBaseBottomToolbarItems = viewModelBase.bottomToolbarItems;
                    // read viewModelBase.onBottomToolbarItemBind
                    viewModelBaseOnBottomToolbarItemBind = viewModelBase.onBottomToolbarItemBind;
                }
            // Re-registering on each pass moves the list listener to whatever list the view model
            // now holds, or drops it when that is null.
            updateRegistration(0, viewModelBaseBottomToolbarItems);


                // A null view model or list leaves the size at 0, which later hides the bar.
                if (viewModelBaseBottomToolbarItems != null) {
                    // read viewModelBase.bottomToolbarItems.size()
                    viewModelBaseBottomToolbarItemsSize = viewModelBaseBottomToolbarItems.size();
                }


                // read viewModelBase.bottomToolbarItems.size() == 0
                viewModelBaseBottomToolbarItemsSizeInt0 = (viewModelBaseBottomToolbarItemsSize) == (0);
            // 0x10 and 0x8 record only in the local copy which branch was taken; mDirtyFlags is
            // not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBaseBottomToolbarItemsSizeInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModelBase.bottomToolbarItems.size() == 0 ? View.GONE : View.VISIBLE
                viewModelBaseBottomToolbarItemsViewVISIBLEViewGONE = ((viewModelBaseBottomToolbarItemsSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Columns follow the item count: three items give three columns and a VISIBLE root,
            // while an empty or null list gives 0 columns and a GONE root.
            this.bottomtoolbarRecyclerView.setColumns(viewModelBaseBottomToolbarItemsSize);
            // The item layout comes from the view model's onBottomToolbarItemBind; the null
            // arguments leave the adapter, item ids and view holder factory to the library's
            // defaults.
            BindingRecyclerViewAdapters.setAdapter(this.bottomtoolbarRecyclerView,
                    BindingCollectionAdapters.toItemBinding(viewModelBaseOnBottomToolbarItemBind), viewModelBaseBottomToolbarItems,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, null);

            this.mboundView0.setVisibility(viewModelBaseBottomToolbarItemsViewVISIBLEViewGONE);
        }
        // Theme colours are applied only on a full invalidation, so a theme change reaches these
        // views only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapter.setBackground(this.bottomtoolbarRecyclerView,
                    Converters.convertColorToDrawable(ThemeManager.getInstance().getCurrentTheme().getBarColor()));
            // The View in slot 1 gets the theme's tint colour, while the recycler view above gets
            // the bar colour.
            ViewBindingAdapter.setBackground(this.mboundView1,
                    Converters.convertColorToDrawable(ThemeManager.getInstance().getCurrentTheme().getTintColor()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
