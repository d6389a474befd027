/*
 * Binds a list page to a BaseListViewModel: a RecyclerView fed from the view model's dataSource,
 * an empty-message text shown in its place when that list is empty, and two included layouts (a
 * bottom toolbar and a button) that also receive the view model. Setters and change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits and updates just the views whose inputs changed. Each observable read during binding is
 * registered again under a fixed local id, which is how later list or field changes come back
 * through onFieldChange.
 */
package cz.elvitro.camelot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.theme.ThemeManager;
import cz.elvitro.camelot.viewmodels.base.BaseListViewModel;
import cz.elvitro.camelot.views.BottomToolbarItem;
import cz.elvitro.camelot.views.styleables.StyleableTextView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class PageBaseListBindingImpl extends PageBaseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the four views at indices 0 to 3 plus the two included bindings at 4
        // and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The bottom toolbar layout is included inside the view at index 1 (the LinearLayout), and
        // its binding goes into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_bottom_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_bottom_toolbar});
        // The button layout is included directly in the root view (index 0), and its binding goes
        // into slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_camelot_button"},
            new int[] {5},
            new int[] {R.layout.layout_camelot_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final LayoutCamelotButtonBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final LayoutBottomToolbarBinding mboundView11;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    private final StyleableTextView mboundView3;

    public PageBaseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageBaseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registrations, matching the local ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags only served to locate each view during mapBindings, so they are cleared once
        // the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutCamelotButtonBinding) bindings[5];
        // Marks the included binding as contained by this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutBottomToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with a full invalidation before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: every mask tested in executeBindings includes it,
                // so all views are bound again, including the theme background.
                mDirtyFlags = 0x10L;
        }
        // The included layouts keep their own dirty flags, so they must be invalidated separately.
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding or either included binding still has dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34: id of the "viewModel" variable
        if (34 == variableId) {
            setViewModel((BaseListViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, and returning false tells the caller
            // the value was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseListViewModel ViewModel) {
        // Local id 3 watches the view model itself; passing null drops the previous registration.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every view-model mask, so the next executeBindings reads every
            // view-model input again.
            mDirtyFlags |= 0x8L;
        }
        // 34 is the viewModel property id, so anything observing this binding's viewModel property
        // is notified.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts use the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Each case sets one dirty bit: 0 sets
        // toolbar items (0x1), 1 the data source (0x2), 2 the empty message (0x4) and 3 the view
        // model (0x8). Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomToolbarItems((ObservableArrayList<BottomToolbarItem>) object, fieldId);
            case 1 :
                return onChangeViewModelDataSource((ObservableArrayList) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyMessage((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((BaseListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBottomToolbarItems(ObservableArrayList<BottomToolbarItem> ViewModelBottomToolbarItems, int fieldId) {
        // Only fieldId 0, which is what list and field observers report for a change, sets the
        // bit; any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataSource(ObservableArrayList ViewModelDataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyMessage(ObservableField<String> ViewModelEmptyMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BaseListViewModel ViewModel, int fieldId) {
        // Only a change of the whole view model (fieldId 0) is acted on; notifications for a
        // single property of it fall through and return false.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseListViewModel viewModel = mViewModel;
        boolean viewModelBottomToolbarItemsSizeEqual0 = false;
        OnItemBind dataSourceItemBinding = null;
        int recyclerViewVisibility = 0;
        String viewModelEmptyMessageGet = null;
        ObservableArrayList viewModelDataSource = null;
        int emptyMessageVisibility = 0;

        // 0x1f covers all five input bits. Each mask below combines one input bit with 0x8 and
        // 0x10, so a new view model or a full refresh reads everything again.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                ObservableArrayList<BottomToolbarItem> viewModelBottomToolbarItems = null;
                int viewModelBottomToolbarItemsSize = 0;

                if (viewModel != null) {
                    // read viewModel.bottomToolbarItems
                    viewModelBottomToolbarItems = viewModel.bottomToolbarItems;
                }
                // Registering on each read moves observation to whatever list the view model now
                // holds; a null view model or list unregisters slot 0.
                updateRegistration(0, viewModelBottomToolbarItems);

                // A missing list counts as size 0, so with no view model the toolbar is treated as
                // empty.
                if (viewModelBottomToolbarItems != null) {
                    // read viewModel.bottomToolbarItems.size()
                    viewModelBottomToolbarItemsSize = viewModelBottomToolbarItems.size();
                }

                // read viewModel.bottomToolbarItems.size() == 0
                viewModelBottomToolbarItemsSizeEqual0 = (viewModelBottomToolbarItemsSize) == (0);
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                int viewModelDataSourceSize = 0;

                if (viewModel != null) {
                    // read viewModel.dataSource
                    viewModelDataSource = viewModel.dataSource;
                    // read viewModel.onDataSourceBind
                    dataSourceItemBinding = viewModel.onDataSourceBind;
                }
                updateRegistration(1, viewModelDataSource);

                if (viewModelDataSource != null) {
                    // read viewModel.dataSource.size()
                    viewModelDataSourceSize = viewModelDataSource.size();
                }

                // read viewModel.dataSource.size() == 0
                boolean viewModelDataSourceSizeEqual0 = (viewModelDataSourceSize) == (0);
                // Example: a dataSource of 3 items shows the RecyclerView and hides the empty
                // message. An empty or null list, or a null view model, does the reverse.
                if(viewModelDataSourceSizeEqual0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }

                // read viewModel.dataSource.size() == 0 ? View.GONE : View.VISIBLE
                recyclerViewVisibility = ((viewModelDataSourceSizeEqual0) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.dataSource.size() == 0 ? View.VISIBLE : View.GONE
                emptyMessageVisibility = ((viewModelDataSourceSizeEqual0) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelEmptyMessage = null;

                if (viewModel != null) {
                    // read viewModel.emptyMessage
                    viewModelEmptyMessage = viewModel.emptyMessage;
                }
                // The empty message field is registered in slot 2 the same way, so calling set on
                // it later marks 0x4.
                updateRegistration(2, viewModelEmptyMessage);

                if (viewModelEmptyMessage != null) {
                    // read viewModel.emptyMessage.get()
                    viewModelEmptyMessageGet = viewModelEmptyMessage.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The button layout's bottom padding is disabled when there are no toolbar items.
            this.mboundView01.setDisableBottomPadding(viewModelBottomToolbarItemsSizeEqual0);
        }
        // The included layouts only need the view model object itself, so list and message changes
        // do not touch them.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView01.setViewModelBase(viewModel);
            this.mboundView11.setViewModelBase(viewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The theme color is read only on a full refresh (0x10), not on view model changes, so
            // a theme switch appears only after invalidateAll.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(ThemeManager.getInstance().getCurrentTheme().getTertiaryBackgroundColor()));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setVisibility(recyclerViewVisibility);
            // The item layout comes from the view model's onDataSourceBind callback. No custom
            // adapter, item ids or view holder factory are supplied.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemBinding(dataSourceItemBinding), viewModelDataSource, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, null);
            this.mboundView3.setVisibility(emptyMessageVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelEmptyMessageGet);
        }
        // The included bindings run after this one, so they see the view model that was just
        // passed to them.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
