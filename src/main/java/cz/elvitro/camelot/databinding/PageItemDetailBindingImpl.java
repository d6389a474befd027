/*
 * Binds the item detail page's views to an ItemDetailViewModel and sends the page's three button
 * clicks and one long-click back to it. A setter or an observed change sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the view-model members whose bits are set, and re-registers observers on them. It pushes
 * the values into the views and into four included layout bindings. Button visibility comes from
 * the item's folder flag, edit mode and the add-icon flag, and clicks reach the view model through
 * listeners created once in the constructor, keyed by a source id.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.generated.callback.OnClickListener;
import cz.elvitro.camelot.generated.callback.OnLongClickListener;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase;
import cz.elvitro.camelot.persistence.Node;
import cz.elvitro.camelot.theme.ThemeManager;
import cz.elvitro.camelot.viewmodels.files.ItemDetailDataSource;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions;
import cz.elvitro.camelot.views.ArrangableRecyclerView;
import cz.elvitro.camelot.views.ArrangableRecyclerViewAdapter;
import cz.elvitro.camelot.views.BottomToolbarItem;
import cz.elvitro.camelot.views.styleables.StyleableButton;
import cz.elvitro.camelot.views.styleables.TintedImageButton;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Implementing both listener interfaces lets the OnClickListener and OnLongClickListener objects
 * in mCallback34 to mCallback37 call back into this instance with their source id.
 */
public class PageItemDetailBindingImpl extends PageItemDetailBinding implements OnLongClickListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 10 bound views; at index 1 (the LinearLayout) the header and ad-view
        // layouts are included into binding slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_file_list_header", "layout_adview"},
            new int[] {6, 7},
            new int[] {R.layout.layout_file_list_header,
                R.layout.layout_adview});
        // At the root, index 0, the bottom toolbar and button layouts are included into binding
        // slots 8 and 9, which the constructor casts to their binding types.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_toolbar", "layout_camelot_button"},
            new int[] {8, 9},
            new int[] {R.layout.layout_bottom_toolbar,
                R.layout.layout_camelot_button});
        // Null because no view is captured by id alone; every bound view is reached through its
        // binding index.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 bottomToolbarItems, 0x2 itemModel, 0x4 adapter, 0x8 isSearchedItem, 0x10
     * dataSource, 0x20 isEditMode, 0x40 scrollPosition, 0x80 viewModel, 0x100 view-model property
     * 1, 0x200 full invalidation; the constructor's invalidateAll replaces the initial -1 with
     * 0x200.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final LayoutBottomToolbarBinding mboundView01;
    @Nullable
    private final LayoutCamelotButtonBinding mboundView02;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final LayoutFileListHeaderBinding mboundView11;
    @Nullable
    private final LayoutAdviewBinding mboundView12;
    @NonNull
    private final ArrangableRecyclerView mboundView2;
    @NonNull
    private final StyleableButton mboundView3;
    @NonNull
    private final StyleableButton mboundView4;
    @NonNull
    private final TintedImageButton mboundView5;
    // listeners
    @Nullable
    private final View.OnLongClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback34;

    public PageItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-slot array with bound views and included
        // bindings in index order, which the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields gives the observer registration slots 0 to 7 used by updateRegistration
        // and dispatched by onFieldChange.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the view was located by once it has been mapped to its index.
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutBottomToolbarBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (LayoutCamelotButtonBinding) bindings[9];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutFileListHeaderBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (LayoutAdviewBinding) bindings[7];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (ArrangableRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (StyleableButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (StyleableButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TintedImageButton) bindings[5];
        this.mboundView5.setTag(null);
        // Ties the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback37 = new OnLongClickListener(this, 4);
        // Source ids: 1 is a click on mboundView3 (openFolder), 2 on mboundView4 (addIconItem), 3
        // on mboundView5 (addNewMetadataItemAction), and the 4 above is a long-click on
        // mboundView5.
        mCallback35 = new OnClickListener(this, 2);
        mCallback36 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 1);
        // Runs last so the listeners are already assigned when the first full pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 alone is enough: every mask tested in executeBindings (0x281,
                // 0x380, 0x2a2, 0x294, 0x288, 0x2c0, 0x200) contains it, so every block runs.
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, since their own variables and views need a
        // full pass as well.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked first, then each included binding in turn; true from
            // any of them means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's returns false, telling the caller this binding did
        // not take the variable.
        boolean variableSet = true;
        // 34 is the generated id of the "viewModel" variable
        if (34 == variableId) {
            setViewModel((ItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemDetailViewModel ViewModel) {
        // Slot 7 observes the view model object itself, dropping the previous one, so later
        // notices arrive in onChangeViewModel.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every view-model mask, so the next pass re-reads every member from
            // the new instance.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Included bindings are given the same lifecycle owner as the page.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each case sets that slot's dirty
        // bit, and returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomToolbarItems((ObservableArrayList<BottomToolbarItem>) object, fieldId);
            case 1 :
                return onChangeViewModelItemModel((ObservableField<BaseFileItemModel>) object, fieldId);
            case 2 :
                return onChangeViewModelAdapter((ObservableField<ArrangableRecyclerViewAdapter>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSearchedItem((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDataSource((ItemDetailDataSource) object, fieldId);
            case 5 :
                return onChangeViewModelIsEditMode((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelScrollPosition((ObservableField<ArrangableRecyclerView.ScrollPositionEnum>) object, fieldId);
            case 7 :
                return onChangeViewModel((ItemDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBottomToolbarItems(ObservableArrayList<BottomToolbarItem> ViewModelBottomToolbarItems, int fieldId) {
        // fieldId 0 is the whole-object change notice, which is what a list or field change
        // reports; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemModel(ObservableField<BaseFileItemModel> ViewModelItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(ObservableField<ArrangableRecyclerViewAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchedItem(ObservableBoolean ViewModelIsSearchedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataSource(ItemDetailDataSource ViewModelDataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(ObservableBoolean ViewModelIsEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollPosition(ObservableField<ArrangableRecyclerView.ScrollPositionEnum> ViewModelScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ItemDetailViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x80 for a full re-read; fieldId 1 sets 0x100, which only the 0x380 mask
        // tests, so only hasAddIconAction and mboundView4's visibility are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemDetailViewModel viewModel = mViewModel;
        boolean viewModelBottomToolbarItemsSizeInt0 = false;
        BaseFileItemModel viewModelItemModelGet = null;
        int folderVisibility = 0;
        boolean notFolder = false;
        OnItemBind<NodeRowItemModelBase> viewModelOnItemBind = null;
        boolean viewModelIsSearchedItemGet = false;
        ArrangableRecyclerView.ScrollPositionEnum viewModelScrollPositionGet = null;
        ArrangableRecyclerViewAdapter viewModelAdapterGet = null;
        ItemDetailDataSource viewModelDataSource = null;
        int addIconVisibility = 0;

        // 0x3ff covers every bit from 0x1 to 0x200, so this block runs for any tracked change.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x281 means the list, the view model or a full invalidation changed; a null list
            // counts as size 0, so both null and empty give true.
            if ((dirtyFlags & 0x281L) != 0) {
                ObservableArrayList<BottomToolbarItem> viewModelBottomToolbarItems = null;
                if (viewModel != null) {
                    // read viewModel.bottomToolbarItems
                    viewModelBottomToolbarItems = viewModel.bottomToolbarItems;
                }
                // Re-registering slot 0 on every pass makes a replaced list observed and drops the
                // old one.
                updateRegistration(0, viewModelBottomToolbarItems);

                // read viewModel.bottomToolbarItems.size()
                int viewModelBottomToolbarItemsSizeInt10 = ((viewModelBottomToolbarItems) != null) ? viewModelBottomToolbarItems.size() : 0;
                // read viewModel.bottomToolbarItems.size() == 0
                viewModelBottomToolbarItemsSizeInt0 = (viewModelBottomToolbarItemsSizeInt10) == (0);
            }
            // hasAddIconAction is read through a getter, not an observable, so it is refreshed
            // only on a view-model swap, property 1 (0x100) or full invalidation.
            if ((dirtyFlags & 0x380L) != 0) {
                boolean viewModelHasAddIconAction = false;
                if (viewModel != null) {
                    // read viewModel.hasAddIconAction
                    viewModelHasAddIconAction = viewModel.getHasAddIconAction();
                }
                if(viewModelHasAddIconAction) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                addIconVisibility = viewModelHasAddIconAction ? View.VISIBLE : View.GONE;
            }
            // 0x2a2 includes the edit-mode bit 0x20 because the edit button's visibility needs
            // notFolder from here; a null item model or node yields isFolder false.
            if ((dirtyFlags & 0x2a2L) != 0) {
                ObservableField<BaseFileItemModel> viewModelItemModel = null;
                if (viewModel != null) {
                    // read viewModel.itemModel
                    viewModelItemModel = viewModel.itemModel;
                }
                updateRegistration(1, viewModelItemModel);

                // read viewModel.itemModel.get()
                viewModelItemModelGet = ((viewModelItemModel) != null) ? viewModelItemModel.get() : null;
                // read viewModel.itemModel.get().node
                Node node = ((viewModelItemModelGet) != null) ? viewModelItemModelGet.getNode() : null;
                // read viewModel.itemModel.get().node.folder
                boolean isFolder = ((node) != null) ? node.getFolder() : false;
                if((dirtyFlags & 0x282L) != 0) {
                    if(isFolder) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Bit 0x8000 marks a non-folder so the edit-mode block below runs; for a folder it
                // stays clear and isEditMode is neither read nor registered this pass.
                notFolder = !isFolder;
                if(notFolder) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // folderVisibility is computed only under 0x282, the same mask that gates its use
                // at the mboundView3 update, so an edit-mode-only change leaves it alone.
                if ((dirtyFlags & 0x282L) != 0) {
                    folderVisibility = isFolder ? View.VISIBLE : View.GONE;
                }
            }
            // Adapter, dataSource and onItemBind are read together because the single setAdapter
            // call below takes all three.
            if ((dirtyFlags & 0x294L) != 0) {
                ObservableField<ArrangableRecyclerViewAdapter> viewModelAdapter = null;
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.dataSource
                    viewModelDataSource = viewModel.dataSource;
                    // read viewModel.onItemBind
                    viewModelOnItemBind = viewModel.onItemBind;
                }
                updateRegistration(2, viewModelAdapter);
                // The data source is observed in slot 4 as well as passed as the recycler's item
                // collection.
                updateRegistration(4, viewModelDataSource);

                // read viewModel.adapter.get()
                viewModelAdapterGet = ((viewModelAdapter) != null) ? viewModelAdapter.get() : null;
            }
            if ((dirtyFlags & 0x288L) != 0) {
                ObservableBoolean viewModelIsSearchedItem = null;
                if (viewModel != null) {
                    // read viewModel.isSearchedItem
                    viewModelIsSearchedItem = viewModel.isSearchedItem;
                }
                updateRegistration(3, viewModelIsSearchedItem);

                // read viewModel.isSearchedItem.get()
                viewModelIsSearchedItemGet = ((viewModelIsSearchedItem) != null) ? viewModelIsSearchedItem.get() : false;
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                ObservableField<ArrangableRecyclerView.ScrollPositionEnum> viewModelScrollPosition = null;
                if (viewModel != null) {
                    // read viewModel.scrollPosition
                    viewModelScrollPosition = viewModel.scrollPosition;
                }
                updateRegistration(6, viewModelScrollPosition);

                // read viewModel.scrollPosition.get()
                viewModelScrollPositionGet = ((viewModelScrollPosition) != null) ? viewModelScrollPosition.get() : null;
            }
        }

        boolean viewModelIsEditModeGet = false;
        // Runs only for a non-folder item; otherwise viewModelIsEditModeGet stays false.
        if ((dirtyFlags & 0x8000L) != 0) {
            ObservableBoolean viewModelIsEditMode = null;
            if (viewModel != null) {
                // read viewModel.isEditMode
                viewModelIsEditMode = viewModel.isEditMode;
            }
            updateRegistration(5, viewModelIsEditMode);

            // read viewModel.isEditMode.get()
            viewModelIsEditModeGet = ((viewModelIsEditMode) != null) ? viewModelIsEditMode.get() : false;
        }

        int editModeVisibility = 0;
        // Example: a non-folder item with isEditMode true gives VISIBLE; a folder gives GONE
        // whatever the edit mode.
        if ((dirtyFlags & 0x2a2L) != 0) {
            // the edit button is shown only for a non-folder item in edit mode
            boolean showEdit = notFolder ? viewModelIsEditModeGet : false;
            if(showEdit) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            editModeVisibility = showEdit ? View.VISIBLE : View.GONE;
        }

        // Only a view-model swap or full invalidation (0x280) passes the view model to the
        // included bindings and to the recycler's move delegate.
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView01.setViewModelBase(viewModel);
            this.mboundView02.setViewModelBase(viewModel);
            this.mboundView11.setItemDetail(viewModel);
            this.mboundView2.setOnItemMovedDelegate(viewModel);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // Bottom padding is disabled when the toolbar list is empty or missing.
            this.mboundView02.setDisableBottomPadding(viewModelBottomToolbarItemsSizeInt0);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The theme colour is read only on full invalidation, so a later theme change shows
            // only after invalidateAll; listeners are attached once because they read mViewModel
            // at click time.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(ThemeManager.getInstance().getCurrentTheme().getTertiaryBackgroundColor()));
            this.mboundView3.setOnClickListener(mCallback34);
            this.mboundView4.setOnClickListener(mCallback35);
            this.mboundView5.setOnClickListener(mCallback36);
            this.mboundView5.setOnLongClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            this.mboundView11.setIsSearchedItem(viewModelIsSearchedItemGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            this.mboundView11.setModel(viewModelItemModelGet);
            this.mboundView3.setVisibility(folderVisibility);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            this.mboundView2.setScrollPositionEnum(viewModelScrollPositionGet);
        }
        if ((dirtyFlags & 0x294L) != 0) {
            // The item binding is built from onItemBind, with the data source as items, the view
            // model's adapter, and no item ids or view-holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemBinding(viewModelOnItemBind), viewModelDataSource, viewModelAdapterGet, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.mboundView4.setVisibility(addIconVisibility);
        }
        if ((dirtyFlags & 0x2a2L) != 0) {
            this.mboundView5.setVisibility(editModeVisibility);
        }
        // Included bindings run their own pending work after the values above have been pushed
        // into them.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ItemDetailViewModel viewModel = mViewModel;
        // viewModel.addMetadataLongClickAction()
        boolean viewModelAddMetadataLongClickAction = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only the long-click listener with id 4 uses this path, so sourceId is not checked; with
        // no view model it returns false and the long-click is not consumed.
        if (viewModelJavaLangObjectNull) {
            viewModelAddMetadataLongClickAction = viewModel.addMetadataLongClickAction();
        }


        return viewModelAddMetadataLongClickAction;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mViewModel once into a local so a setViewModel during the handler cannot
        // swap it midway.
        switch(sourceId) {
        case 3: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ItemDetailViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Click on mboundView5, which is visible only for a non-folder item in edit mode.
                viewModel.addNewMetadataItemAction();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // itemModel != null
            boolean itemModelJavaLangObjectNull = false;
            // actions != null
            boolean actionsJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // actions
            ItemDetailViewModelActions actions = null;
            // viewModel
            ItemDetailViewModel viewModel = mViewModel;
            // itemModel
            ObservableField<BaseFileItemModel> itemModel = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.actions
                actions = viewModel.actions;

                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {


                    // read viewModel.itemModel
                    itemModel = viewModel.itemModel;

                    itemModelJavaLangObjectNull = (itemModel) != (null);
                    if (itemModelJavaLangObjectNull) {




                        // The item model's current value is passed as is and may be null; nothing
                        // runs if the view model, actions or itemModel field is null.
                        actions.addIconItem(itemModel.get());
                    }
                }
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // viewModel
            ItemDetailViewModel viewModel = mViewModel;
            // itemModel
            ObservableField<BaseFileItemModel> itemModel = null;
            // itemModel != null
            boolean itemModelJavaLangObjectNull = false;
            // actions != null
            boolean actionsJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // actions
            ItemDetailViewModelActions actions = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.actions
                actions = viewModel.actions;

                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {


                    // read viewModel.itemModel
                    itemModel = viewModel.itemModel;

                    itemModelJavaLangObjectNull = (itemModel) != (null);
                    if (itemModelJavaLangObjectNull) {




                        // mboundView3 is visible only when the item is a folder, so this normally
                        // receives a folder item.
                        actions.openFolder(itemModel.get());
                    }
                }
            }
            break;
        }
        }
    }
}
