/*
 * Binds a date row cell: the row model's formatted date fills one text view and its data item
 * type's placeholder fills another, with exactly one of them visible depending on whether the date
 * is null. The two included layouts receive the same row model and menu actions. Setters and
 * observable change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose inputs changed. Long clicks
 * on the row turn on edit mode through the menu actions, and clicks on either text view open the
 * date picker, but those views are clickable only while edit mode is on.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.BR;

public class CellNodeDateBindingImpl extends CellNodeDateBinding implements cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener, cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 and 1 are the outer and inner LinearLayouts, 2 and 3 the text
        // views, 4 to 6 the included layouts' bindings; the constructor casts bindings[] using
        // these same indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The caption and item-actions layouts are included inside view 1 and land in slots 4 and
        // 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_node_caption", "layout_node_item_actions"},
            new int[] {4, 5},
            new int[] {cz.elvitro.camelot.R.layout.layout_node_caption,
                cz.elvitro.camelot.R.layout.layout_node_item_actions});
        // The list separator is included directly in the root view and lands in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {6},
            new int[] {cz.elvitro.camelot.R.layout.layout_list_separator});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutListSeparatorBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutNodeCaptionBinding mboundView11;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutNodeItemActionsBinding mboundView12;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public CellNodeDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views and fills an array of 7 entries according to
        // sIncludes before the private constructor picks it apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellNodeDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the registration ids 0 to 3 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[6];
        // Makes the included binding a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cz.elvitro.camelot.databinding.LayoutNodeCaptionBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (cz.elvitro.camelot.databinding.LayoutNodeItemActionsBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback27 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 2);
        mCallback28 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 3);
        mCallback26 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 1);
        mCallback29 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings contains 0x40, so
                // no other pending bit adds anything, and the initial all-ones value is replaced.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, because their own views must be refreshed as
        // well.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then each included binding; pending work anywhere counts.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 and 24 are the same ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable does not belong to this layout.
        if (36 == variableId) {
            setMenuActions((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions) variable);
        }
        else if (24 == variableId) {
            setRowItemModel((cz.elvitro.camelot.models.nodeRowItems.NodeDateRowItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuActions(@Nullable cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions MenuActions) {
        this.mMenuActions = MenuActions;
        synchronized(this) {
            // 0x10 marks the menu actions as changed; in executeBindings it falls under mask 0x51
            // (edit-mode click state) and mask 0x50 (passing the actions to the included layouts).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeDateRowItemModel RowItemModel) {
        this.mRowItemModel = RowItemModel;
        synchronized(this) {
            // 0x20 marks a new row model and is part of every row-related mask (0x62, 0x6c, 0x64,
            // 0x60), so all row-derived views are recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the edit-mode flag, 1 the
        // formatted value, 2 the model and 3 its date. Each handler sets the matching bit 0x1,
        // 0x2, 0x4 or 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuActionsIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRowItemModelFormattedValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRowItemModelGetModel((cz.elvitro.camelot.models.NodeDataItemModel) object, fieldId);
            case 3 :
                return onChangeRowItemModelGetModelDateValue((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuActionsIsEditMode(androidx.databinding.ObservableBoolean MenuActionsIsEditMode, int fieldId) {
        // Only whole-object notifications (BR._all) mark the binding dirty; other property ids
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelFormattedValue(androidx.databinding.ObservableField<java.lang.String> RowItemModelFormattedValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModel(cz.elvitro.camelot.models.NodeDataItemModel RowItemModelGetModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a new date sets 0x8. In executeBindings that matches 0x6e and 0x6c but not 0x62 or
     * 0x64, so only the two visibilities are recomputed and neither text is rewritten.
     */
    private boolean onChangeRowItemModelGetModelDateValue(androidx.databinding.ObservableField<java.util.Date> RowItemModelGetModelDateValue, int fieldId) {
        if (fieldId == BR._all) {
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
            // Flags are taken and cleared under the lock, so changes that arrive while views are
            // being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowItemModelFormattedValueGet = null;
        cz.elvitro.camelot.persistence.NodeDataItem rowItemModelGetModelDataItem = null;
        // Variables are read once into locals, so a setter running on another thread cannot change
        // them partway through the pass.
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions MenuActions = mMenuActions;
        cz.elvitro.camelot.models.nodeRowItems.NodeDateRowItemModel RowItemModel = mRowItemModel;
        androidx.databinding.ObservableBoolean MenuActionsIsEditMode = null;
        androidx.databinding.ObservableField<java.lang.String> RowItemModelFormattedValue = null;
        cz.elvitro.camelot.models.NodeDataItemModel RowItemModelGetModel = null;
        boolean rowItemModelGetModelDateValueGetJavaLangObjectNull = false;
        java.lang.String rowItemModelGetModelDataItemTypeGetPlaceholder = null;
        cz.elvitro.camelot.persistence.NodeDataItemType rowItemModelGetModelDataItemType = null;
        int rowItemModelGetModelDateValueGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean menuActionsIsEditModeGet = false;
        java.util.Date rowItemModelGetModelDateValueGet = null;
        int rowItemModelGetModelDateValueGetJavaLangObjectNullViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.util.Date> RowItemModelGetModelDateValue = null;

        // 0x51 covers three cases: the edit-mode observable changed, the menu actions were
        // replaced, or a full rebind was requested.
        if ((dirtyFlags & 0x51L) != 0) {

                if (MenuActions != null) {
                    // read menuActions.isEditMode
                    MenuActionsIsEditMode = MenuActions.isEditMode;
                }
                // Moves observable slot 0 to the current flag object; a null here drops the
                // previous subscription.
                updateRegistration(0, MenuActionsIsEditMode);


                // With no actions or no flag, edit mode counts as off, so the text views end up
                // not clickable.
                if (MenuActionsIsEditMode != null) {
                    // read menuActions.isEditMode.get()
                    menuActionsIsEditModeGet = MenuActionsIsEditMode.get();
                }
        }
        // 0x6e groups every row-related bit; the nested checks below narrow it down to what each
        // view needs.
        if ((dirtyFlags & 0x6eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (RowItemModel != null) {
                        // read rowItemModel.formattedValue
                        RowItemModelFormattedValue = RowItemModel.formattedValue;
                    }
                    updateRegistration(1, RowItemModelFormattedValue);


                    if (RowItemModelFormattedValue != null) {
                        // read rowItemModel.formattedValue.get()
                        rowItemModelFormattedValueGet = RowItemModelFormattedValue.get();
                    }
            }
            // 0x6c covers a changed model or date, both of which the visibility pair depends on.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (RowItemModel != null) {
                        // read rowItemModel.getModel
                        RowItemModelGetModel = RowItemModel.getModel();
                    }
                    updateRegistration(2, RowItemModelGetModel);


                // 0x64: the placeholder text depends on the model but not on its date.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (RowItemModelGetModel != null) {
                            // read rowItemModel.getModel.getDataItem()
                            rowItemModelGetModelDataItem = RowItemModelGetModel.getDataItem();
                        }


                        // Each link of getDataItem().getType().getPlaceholder() is null-checked;
                        // any null leaves the placeholder null, and the view then gets an empty
                        // text.
                        if (rowItemModelGetModelDataItem != null) {
                            // read rowItemModel.getModel.getDataItem().getType()
                            rowItemModelGetModelDataItemType = rowItemModelGetModelDataItem.getType();
                        }


                        if (rowItemModelGetModelDataItemType != null) {
                            // read rowItemModel.getModel.getDataItem().getType().getPlaceholder()
                            rowItemModelGetModelDataItemTypeGetPlaceholder = rowItemModelGetModelDataItemType.getPlaceholder();
                        }
                }
                    if (RowItemModelGetModel != null) {
                        // read rowItemModel.getModel.dateValue
                        RowItemModelGetModelDateValue = RowItemModelGetModel.dateValue;
                    }
                    // Slot 3 follows the date observable of whichever model is current, so a
                    // change to the date alone reaches onChangeRowItemModelGetModelDateValue.
                    updateRegistration(3, RowItemModelGetModelDateValue);


                    if (RowItemModelGetModelDateValue != null) {
                        // read rowItemModel.getModel.dateValue.get()
                        rowItemModelGetModelDateValueGet = RowItemModelGetModelDateValue.get();
                    }


                    // read rowItemModel.getModel.dateValue.get() == null
                    rowItemModelGetModelDateValueGetJavaLangObjectNull = (rowItemModelGetModelDateValueGet) == (null);
                if((dirtyFlags & 0x6cL) != 0) {
                    if(rowItemModelGetModelDateValueGetJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read rowItemModel.getModel.dateValue.get() == null ? View.GONE : View.VISIBLE
                    rowItemModelGetModelDateValueGetJavaLangObjectNullViewGONEViewVISIBLE = ((rowItemModelGetModelDateValueGetJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read rowItemModel.getModel.dateValue.get() == null ? View.VISIBLE : View.GONE
                    rowItemModelGetModelDateValueGetJavaLangObjectNullViewVISIBLEViewGONE = ((rowItemModelGetModelDateValueGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Background and long-click listeners are set only on a full rebind. The theme's
            // ripple is read at that point, so a later theme switch shows only after
            // invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            // A long click on the whole row (id 1) or on the inner layout (id 2) goes to
            // enableEditMode either way.
            this.mboundView0.setOnLongClickListener(mCallback26);
            this.mboundView1.setOnLongClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // 0x60 means the row model was replaced; the included layouts receive it here and
            // rebind themselves in executeBindingsOn below.
            this.mboundView11.setRowItemModel(RowItemModel);
            this.mboundView12.setRowItemModel(RowItemModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView11.setMenuActions(MenuActions);
            this.mboundView12.setMenuActions(MenuActions);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            // Exactly one text view is visible: with a null date the placeholder view shows and
            // the value view is gone, otherwise the reverse.
            this.mboundView2.setVisibility(rowItemModelGetModelDateValueGetJavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(rowItemModelGetModelDateValueGetJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The formatted value is written only when its observable or the row model changed
            // (0x62).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowItemModelFormattedValueGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // setOnClick also sets clickability from its third argument, so these views open the
            // date picker only while edit mode is on.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView2, mCallback28, menuActionsIsEditModeGet);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback29, menuActionsIsEditModeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rowItemModelGetModelDataItemTypeGetPlaceholder);
        }
        // Runs the included bindings after they have received this pass's variables above, so they
        // show the current values.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView01);
    }
    /**
     * Returns enableEditMode's result as the long-click consumed flag; with no menu actions it
     * returns false and the long click is not consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuActions
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions MenuActions = mMenuActions;
        // menuActions != null
        boolean menuActionsJavaLangObjectNull = false;
        // menuActions
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions1 = null;
        // menuActions.enableEditMode()
        boolean menuActionsEnableEditMode = false;



        // Ids 1 and 2 behave the same; any other id returns false.
        switch(sourceId) {
            case 1: {
                menuActionsJavaLangObjectNull = (MenuActions) != (null);
                if (menuActionsJavaLangObjectNull) {


                    menuActions1 = MenuActions;

                    menuActionsEnableEditMode = menuActions1.enableEditMode();
                }
                break;
            }
            case 2: {
                menuActionsJavaLangObjectNull = (MenuActions) != (null);
                if (menuActionsJavaLangObjectNull) {


                    menuActions1 = MenuActions;

                    menuActionsEnableEditMode = menuActions1.enableEditMode();
                }
                break;
            }
        }
        return menuActionsEnableEditMode;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // rowItemModel
        cz.elvitro.camelot.models.nodeRowItems.NodeDateRowItemModel RowItemModel = mRowItemModel;
        // rowItemModel != null
        boolean RowItemModelJavaLangObjectNull = false;



        // Ids 3 and 4 both open the date picker; without a row model the click does nothing.
        switch(sourceId) {
            case 3: {
                RowItemModelJavaLangObjectNull = (RowItemModel) != (null);
                if (RowItemModelJavaLangObjectNull) {


                    RowItemModel.showDatePicker();
                }
                break;
            }
            case 4: {
                RowItemModelJavaLangObjectNull = (RowItemModel) != (null);
                if (RowItemModelJavaLangObjectNull) {


                    RowItemModel.showDatePicker();
                }
                break;
            }
        }
    }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
