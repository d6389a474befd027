/*
 * Binds a CustomActionSheetViewModel to an action sheet layout made of a title text, a recycler
 * whose column count and items come from the view model, and two tappable containers that both
 * close the sheet. Changes reach onFieldChange, which sets bits in mDirtyFlags. executeBindings
 * later reads and clears those bits and pushes only the affected values into the views.
 * setViewModel and invalidateAll also set bits, and the view model bit and the full-refresh bit
 * each fall inside every per-property mask, so either one re-reads the title, columns and data
 * source together.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the click listener interface sends both container callbacks into
 * _internalCallbackOnClick, tagged with the source id each callback was created with.
 */
public class PageCustomActionsheetBindingImpl extends PageCustomActionsheetBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, the bindings array built by mapBindings
        // holds just the five tagged views at indices 0 to 4.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView3;
    @NonNull
    private final cz.elvitro.camelot.views.DynamicLayoutRecyclerView mboundView4;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Both callbacks are created once in the constructor, with source ids 1 and 2, and are
     * attached only during a full refresh (bit 0x10), so replacing the view model keeps the same
     * listener objects.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 34 is accepted and sent to setViewModel; any other id returns false,
        // telling the caller this layout has no such variable, and an object of the wrong type for
        // id 34 fails in the cast.
        boolean variableSet = true;
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.CustomActionSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.CustomActionSheetViewModel ViewModel) {
        // Registering the view model in slot 3 makes its own property changes arrive at
        // onFieldChange as local field 3; a replaced or null view model moves or drops that
        // listener.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of the masks 0x19, 0x1a and 0x1c in executeBindings, so a new view
            // model forces the title, columns and data source to be re-read and re-registered on
            // the next pass.
            mDirtyFlags |= 0x8L;
        }
        // Announces a change of the same variable id 34 to observers of this binding before the
        // rebind is requested.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public PageCustomActionsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views in the layout give a bindings array of size 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageCustomActionsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots (0 to 3) are used, for title, columns, data source and the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
        );
        // Setting -1 turns on every bit, but invalidateAll at the end of the constructor
        // overwrites it with 0x10; either way the first executeBindings does a full refresh.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.DynamicLayoutRecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        mCallback10 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because the full refresh it schedules is what
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x10 alone falls inside every mask in
                // executeBindings, so no other bit is needed to rebind everything, including the
                // one-time listeners and background.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration; an unknown slot returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLayoutColumns((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDataSource((androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.CustomActionSheetItem>) object, fieldId);
            case 3 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.CustomActionSheetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the title bit; any other field id returns false, so no rebind
            // is requested for it. The three handlers below follow the same rule.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDataSource(androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.CustomActionSheetItem> ViewModelDataSource, int fieldId) {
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
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.CustomActionSheetViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the same lock used by the change handlers means
            // a change that arrives while views are being updated sets a fresh bit for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once makes every read below use the same view model, even if
        // setViewModel runs meanwhile.
        cz.elvitro.camelot.viewmodels.CustomActionSheetViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        int viewModelLayoutColumnsGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableInt viewModelLayoutColumns = null;
        androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.CustomActionSheetItem> viewModelDataSource = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<cz.elvitro.camelot.models.CustomActionSheetItem> viewModelOnDataSourceBind = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after only a title change the flags are 0x1; 0x1 & 0x19 is nonzero, so the
            // title is read, while 0x1 & 0x1a and 0x1 & 0x1c are 0, so the columns and the adapter
            // are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Re-registering on every read moves the listener to whatever ObservableField
                    // the view model holds now; with a null view model the slot is cleared and the
                    // title text becomes null.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutColumns
                        viewModelLayoutColumns = viewModel.layoutColumns;
                    }
                    updateRegistration(1, viewModelLayoutColumns);


                    // If the view model or its layoutColumns is null, the column count stays at 0
                    // and setColumns still receives that 0.
                    if (viewModelLayoutColumns != null) {
                        // read viewModel.layoutColumns.get()
                        viewModelLayoutColumnsGet = viewModelLayoutColumns.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataSource
                        viewModelDataSource = viewModel.dataSource;
                        // read viewModel.onDataSourceBind
                        viewModelOnDataSourceBind = viewModel.onDataSourceBind;
                    }
                    // Only the list is observed; onDataSourceBind is read but not registered, so
                    // replacing that field alone is picked up only after a view model change or a
                    // full refresh.
                    updateRegistration(2, viewModelDataSource);
            }
        }
        // Listeners and the theme background are applied only on a full refresh, so a later theme
        // change needs invalidateAll before it shows here.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback10);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getActionSheetBackgroundColor()));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView4.setColumns(viewModelLayoutColumnsGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Re-sets the recycler adapter using an item binding built from onDataSourceBind and
            // the dataSource list, passing null for the remaining adapter arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelOnDataSourceBind), viewModelDataSource, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<cz.elvitro.camelot.models.CustomActionSheetItem>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<cz.elvitro.camelot.models.CustomActionSheetItem>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, null);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cz.elvitro.camelot.viewmodels.CustomActionSheetViewModel viewModel = mViewModel;



        // Both source ids close the sheet; a tap with no view model set does nothing, and any
        // other source id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.close();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.layoutColumns
        flag 2 (0x4L): viewModel.dataSource
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
