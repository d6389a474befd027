/*
 * Binds a FileListViewModel to a file list page made of a themed container, a recycler of file
 * items with a configurable column count, and five nested layout bindings: two floating buttons, a
 * header, an ad view and a bottom toolbar. Property changes reach onFieldChange, which sets bits
 * in mDirtyFlags. executeBindings clears the bits, pushes values into this page's views and into
 * the nested bindings, then runs each nested binding's own pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each reach all five nested bindings, so the page and its children refresh
 * and report work together.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageFileListBindingImpl extends PageFileListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: the root at index 0 includes the two button layouts at slots 6 and
        // 7, the LinearLayout at index 1 includes the header, ad view and bottom toolbar at slots
        // 3, 4 and 5, and the recycler sits at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_camelot_button", "layout_copypaste_button"},
            new int[] {6, 7},
            new int[] {cz.elvitro.camelot.R.layout.layout_camelot_button,
                cz.elvitro.camelot.R.layout.layout_copypaste_button});
        sIncludes.setIncludes(1, 
            new String[] {"layout_file_list_header", "layout_adview", "layout_bottom_toolbar"},
            new int[] {3, 4, 5},
            new int[] {cz.elvitro.camelot.R.layout.layout_file_list_header,
                cz.elvitro.camelot.R.layout.layout_adview,
                cz.elvitro.camelot.R.layout.layout_bottom_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutCamelotButtonBinding mboundView01;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutCopypasteButtonBinding mboundView02;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutFileListHeaderBinding mboundView11;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutAdviewBinding mboundView12;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutBottomToolbarBinding mboundView13;
    @NonNull
    private final cz.elvitro.camelot.views.DynamicLayoutRecyclerView mboundView2;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 34 is accepted; any other id returns false.
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.files.FileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.files.FileListViewModel ViewModel) {
        // Slot 4 observes the view model itself, and bit 0x10 falls inside masks 0x31, 0x32, 0x34,
        // 0x38 and 0x30, so a new view model re-reads every property and is handed on to the
        // nested bindings.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public PageFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 matches the slot count declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots (0 to 4), matching the cases in onFieldChange.
        super(bindingComponent, root, 5
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutCamelotButtonBinding) bindings[6];
        // Each included binding is registered as a child of this one, as are the four after it.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (cz.elvitro.camelot.databinding.LayoutCopypasteButtonBinding) bindings[7];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cz.elvitro.camelot.databinding.LayoutFileListHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (cz.elvitro.camelot.databinding.LayoutAdviewBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (cz.elvitro.camelot.databinding.LayoutBottomToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView2 = (cz.elvitro.camelot.views.DynamicLayoutRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask below; invalidating each nested binding as well
                // makes the whole page redraw on the next pass.
                mDirtyFlags = 0x20L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page still has work if any nested binding has pending bindings, even when its own
        // flags are clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Nested bindings get the same lifecycle owner as the page, so all of them observe under
        // one lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the toolbar items, folder model, column count and item list; slot 4 is
        // the view model; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomToolbarItems((androidx.databinding.ObservableArrayList<cz.elvitro.camelot.views.BottomToolbarItem>) object, fieldId);
            case 1 :
                return onChangeViewModelFolderModel((androidx.databinding.ObservableField<cz.elvitro.camelot.models.BaseFolderModel>) object, fieldId);
            case 2 :
                return onChangeViewModelLayoutColumns((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelItemsBinding((androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.BaseFileItemModel>) object, fieldId);
            case 4 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.files.FileListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBottomToolbarItems(androidx.databinding.ObservableArrayList<cz.elvitro.camelot.views.BottomToolbarItem> ViewModelBottomToolbarItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFolderModel(androidx.databinding.ObservableField<cz.elvitro.camelot.models.BaseFolderModel> ViewModelFolderModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLayoutColumns(androidx.databinding.ObservableInt ViewModelLayoutColumns, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItemsBinding(androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.BaseFileItemModel> ViewModelItemsBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.files.FileListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole view model dirty, which re-reads every property.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // itemsBinding property of the view model
            case 22: {
                // Only bit 0x8 is set, so this notification re-reads getItemsBinding and
                // onItemBind and re-sets the adapter without touching the rest: for example, 0x8 &
                // 0x38 is nonzero, but 0x8 & 0x31 is 0.
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock the change handlers use, so a change
            // during this pass leaves a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.models.BaseFolderModel viewModelFolderModelGet = null;
        boolean viewModelBottomToolbarItemsSizeInt0 = false;
        // Read once so every step below works on the same view model.
        cz.elvitro.camelot.viewmodels.files.FileListViewModel viewModel = mViewModel;
        int viewModelLayoutColumnsGet = 0;
        androidx.databinding.ObservableArrayList<cz.elvitro.camelot.views.BottomToolbarItem> viewModelBottomToolbarItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<cz.elvitro.camelot.models.BaseFileItemModel> viewModelOnItemBind = null;
        androidx.databinding.ObservableField<cz.elvitro.camelot.models.BaseFolderModel> viewModelFolderModel = null;
        int viewModelBottomToolbarItemsSize = 0;
        androidx.databinding.ObservableInt viewModelLayoutColumns = null;
        androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.BaseFileItemModel> viewModelItemsBinding = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the toolbar list bit, the view model bit and the full-refresh bit.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomToolbarItems
                        viewModelBottomToolbarItems = viewModel.bottomToolbarItems;
                    }
                    updateRegistration(0, viewModelBottomToolbarItems);


                    // A null view model or list leaves the size at 0, which makes the empty flag
                    // true; for example, 3 items give false.
                    if (viewModelBottomToolbarItems != null) {
                        // read viewModel.bottomToolbarItems.size()
                        viewModelBottomToolbarItemsSize = viewModelBottomToolbarItems.size();
                    }


                    // read viewModel.bottomToolbarItems.size() == 0
                    viewModelBottomToolbarItemsSizeInt0 = (viewModelBottomToolbarItemsSize) == (0);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.folderModel
                        viewModelFolderModel = viewModel.folderModel;
                    }
                    // Moves the listener to the folder ObservableField the view model holds now,
                    // or clears slot 1 when there is none.
                    updateRegistration(1, viewModelFolderModel);


                    if (viewModelFolderModel != null) {
                        // read viewModel.folderModel.get()
                        viewModelFolderModelGet = viewModelFolderModel.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutColumns
                        viewModelLayoutColumns = viewModel.layoutColumns;
                    }
                    updateRegistration(2, viewModelLayoutColumns);


                    // Without a view model or column field, the recycler gets 0 columns.
                    if (viewModelLayoutColumns != null) {
                        // read viewModel.layoutColumns.get()
                        viewModelLayoutColumnsGet = viewModelLayoutColumns.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemBind
                        viewModelOnItemBind = viewModel.onItemBind;
                        // read viewModel.getItemsBinding()
                        viewModelItemsBinding = viewModel.getItemsBinding();
                    }
                    // Only the list is observed; onItemBind is read but not registered, so
                    // replacing it alone shows up only after a view model change or a full
                    // refresh.
                    updateRegistration(3, viewModelItemsBinding);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both floating buttons drop their bottom padding when the toolbar list is empty or
            // missing.
            this.mboundView01.setDisableBottomPadding(viewModelBottomToolbarItemsSizeInt0);
            this.mboundView02.setDisableBottomPadding(viewModelBottomToolbarItemsSizeInt0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // On a view model change or full refresh (0x30), the view model goes to four nested
            // bindings under different variable names; the ad view binding gets no variable here.
            this.mboundView01.setViewModelBase(viewModel);
            this.mboundView02.setFileListViewModel(viewModel);
            this.mboundView11.setFileList(viewModel);
            this.mboundView13.setViewModelBase(viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The theme background is read only on a full refresh, so a later theme change needs
            // invalidateAll before it shows.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The header gets the current folder, which is null when the view model or its folder
            // field is null.
            this.mboundView11.setModel(viewModelFolderModelGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setColumns(viewModelLayoutColumnsGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Re-sets the recycler adapter using an item binding built from onItemBind and the
            // current item list, passing null for the remaining adapter arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelOnItemBind), viewModelItemsBinding, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<cz.elvitro.camelot.models.BaseFileItemModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<cz.elvitro.camelot.models.BaseFileItemModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, null);
        }
        // The nested passes run on every call, whatever bits were set, so values just handed to
        // the children take effect in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomToolbarItems
        flag 1 (0x2L): viewModel.folderModel
        flag 2 (0x4L): viewModel.layoutColumns
        flag 3 (0x8L): viewModel.itemsBinding
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
