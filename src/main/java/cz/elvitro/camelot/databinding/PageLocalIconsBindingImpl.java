/*
 * Binds a page of a root linear layout and a dynamic-layout recycler view to a
 * LocalIconsCollectionViewModel. Setting the view model, or a change in its observed column count
 * or item list, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and pushes only the affected values into the views. The theme background is
 * applied only on a full invalidation, which the constructor triggers once.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageLocalIconsBindingImpl extends PageLocalIconsBinding {

    /**
     * Both are null because the layout has no included layouts and no id-only views for
     * mapBindings to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cz.elvitro.camelot.views.DynamicLayoutRecyclerView mboundView1;

    public PageLocalIconsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views from root into an array: index 0 is the root layout and
        // index 1 is the recycler view, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageLocalIconsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots: 0 for layoutColumns, 1 for dataSource and 2 for the view
        // model itself; these numbers must match the updateRegistration calls and the
        // onFieldChange switch.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been mapped, so it does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.DynamicLayoutRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced with 0x8 and the first pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full invalidation; every mask in executeBindings includes it, so
                // the next pass reapplies the background, the column count and the adapter.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from invalidateAll, setViewModel or
            // an observed field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted and routed to setViewModel; any other id returns false,
        // so the caller knows it was not handled.
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.localIcons.LocalIconsCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.localIcons.LocalIconsCollectionViewModel ViewModel) {
        // Registering the view model in slot 2 makes its own change notifications arrive as
        // onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings re-read both layoutColumns and dataSource from the new
            // view model, but it does not reapply the background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutColumns((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelDataSource((androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.localIcons.LocalIconItemBase>) object, fieldId);
            case 2 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.localIcons.LocalIconsCollectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutColumns(androidx.databinding.ObservableInt ViewModelLayoutColumns, int fieldId) {
        // Only a whole-object notification (field id 0) marks the column count dirty; any other id
        // returns false. The two handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelDataSource(androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.localIcons.LocalIconItemBase> ViewModelDataSource, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.localIcons.LocalIconsCollectionViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This stays 0 when the view model or its layoutColumns is null, and setColumns then
        // receives 0.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLayoutColumns = 0;
        cz.elvitro.camelot.viewmodels.localIcons.LocalIconsCollectionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.localIcons.LocalIconItemBase> viewModelDataSource = null;
        androidx.databinding.ObservableInt viewModelLayoutColumns = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<cz.elvitro.camelot.models.localIcons.LocalIconItemBase> viewModelOnItemBind = null;


        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1, so the column count is re-read on a full invalidation, a new
            // view model or a layoutColumns change. For example, flags of 0x2 alone skip this
            // block, since 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutColumns
                        viewModelLayoutColumns = viewModel.layoutColumns;
                    }
                    // This is called even when the value is null, so slot 0 tracks whatever
                    // layoutColumns the current view model holds, including none.
                    updateRegistration(0, viewModelLayoutColumns);


                    if (viewModelLayoutColumns != null) {
                        // read viewModel.layoutColumns.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLayoutColumns = viewModelLayoutColumns.get();
                    }
            }
            // 0xe is 0x8|0x4|0x2, so the item list and the item binder are re-read on a full
            // invalidation, a new view model or a list change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataSource
                        viewModelDataSource = viewModel.dataSource;
                        // read viewModel.onItemBind
                        viewModelOnItemBind = viewModel.onItemBind;
                    }
                    updateRegistration(1, viewModelDataSource);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The theme background is read only under bit 0x8, so a theme change appears here only
            // after invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setColumns(androidxDatabindingViewDataBindingSafeUnboxViewModelLayoutColumns);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter is built from the view model's onItemBind and dataSource; both stay null
            // when there is no view model, and the remaining adapter options are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelOnItemBind), viewModelDataSource, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<cz.elvitro.camelot.models.localIcons.LocalIconItemBase>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
