/*
 * Binds one switch row of a node list to a NodeSwitchRowItemModel and an
 * ItemDetailViewModelActions. The row shows a caption, an optional type icon and a switch. The
 * switch's checked state is two-way bound to the model's booleanValue, and its enabled state
 * follows the actions' isEditMode. A long click on the row asks the actions to enter edit mode.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock, re-reads only the dirty model
 * paths, re-registers observers on what it read and pushes values to the views. An included list
 * separator binding is invalidated, given the lifecycle owner and executed together with this row.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the long-click listener callback so the row's listener object can route each long
 * click back into _internalCallbackOnLongClick together with its source id.
 */
public class CellNodeSwitchBindingImpl extends CellNodeSwitchBinding implements cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all; the root view at index 0 hosts the included separator layout,
        // whose binding is placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {4},
            new int[] {cz.elvitro.camelot.R.layout.layout_list_separator});
        // No views are looked up by id alone, so every slot is filled from the layout's bound
        // views and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included separator; it shares this row's invalidation, lifecycle owner and
     * execution pass.
     */
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutListSeparatorBinding mboundView01;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageView mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableSwitch mboundView3;
    /**
     * The only long-click listener, attached to the root row and created with source id 1.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback85;

    public CellNodeSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellNodeSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding can watch, matching local field ids 0
        // to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.TintedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableSwitch) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback85 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 1);
        // Replaces the all-ones initial dirty value with the full-refresh bit and schedules the
        // first executeBindings, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    /**
     * Forces a full refresh: the mask is overwritten rather than ORed with 0x40, which every block
     * in executeBindings tests, so all views are rewritten; the separator is invalidated as well
     * before one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while this row has unprocessed bits or while the included separator still
        // has pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 36 is the one setMenuActions notifies and 24 the one setRowItemModel notifies; any
        // other id is left unhandled and returns false so callers can tell it was ignored.
        if (36 == variableId) {
            setMenuActions((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions) variable);
        }
        else if (24 == variableId) {
            setRowItemModel((cz.elvitro.camelot.models.nodeRowItems.NodeSwitchRowItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuActions(@Nullable cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions MenuActions) {
        // The field is written before the dirty bit is set, so the executeBindings run requested
        // below reads the new actions object; bit 0x10 makes the enabled-state block re-read
        // isEditMode from it.
        this.mMenuActions = MenuActions;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeSwitchRowItemModel RowItemModel) {
        // Bit 0x20 is part of every row-model mask (0x6e, 0x6a, 0x6c, 0x68), so replacing the
        // model refreshes caption, switch state and icon together.
        this.mRowItemModel = RowItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The separator gets the same owner so it observes under the same lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isEditMode, 1 captionValue, 2
        // booleanValue, 3 the NodeDataItemModel; returning true tells the caller a bit was set and
        // a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuActionsIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRowItemModelGetModelCaptionValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRowItemModelGetModelBooleanValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRowItemModelGetModel((cz.elvitro.camelot.models.NodeDataItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuActionsIsEditMode(androidx.databinding.ObservableBoolean MenuActionsIsEditMode, int fieldId) {
        // Only whole-object notifications (BR._all) mark the path dirty; a notification for a
        // single property id returns false and sets nothing.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModelCaptionValue(androidx.databinding.ObservableField<java.lang.String> RowItemModelGetModelCaptionValue, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModelBooleanValue(androidx.databinding.ObservableBoolean RowItemModelGetModelBooleanValue, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModel(cz.elvitro.camelot.models.NodeDataItemModel RowItemModelGetModel, int fieldId) {
        // A whole-model change sets 0x8, which is in all four row-model masks, so caption, switch
        // state and icon are all re-read.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are taken and cleared together under the lock, so a change arriving while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean menuActionsIsEditMode = null;
        boolean menuActionsIsEditModeGet = false;
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        cz.elvitro.camelot.models.nodeRowItems.NodeSwitchRowItemModel rowItemModel = mRowItemModel;
        androidx.databinding.ObservableField<java.lang.String> rowItemModelGetModelCaptionValue = null;
        java.lang.String rowItemModelGetModelCaptionValueGet = null;
        androidx.databinding.ObservableBoolean rowItemModelGetModelBooleanValue = null;
        cz.elvitro.camelot.models.NodeDataItemModel rowItemModelGetModel = null;
        boolean rowItemModelGetModelBooleanValueGet = false;
        android.graphics.drawable.Drawable rowItemModelGetModelTypeIconDrawable = null;
        int rowItemModelGetModelTypeIconDrawableViewVISIBLEViewGONE = 0;
        boolean rowItemModelGetModelTypeIconDrawableNull = false;

        // 0x51 is 0x40 full refresh, 0x10 new actions object or 0x1 isEditMode change; any of them
        // re-reads the edit-mode flag.
        if ((dirtyFlags & 0x51L) != 0) {


                if (menuActions != null) {
                    // read menuActions.isEditMode
                    menuActionsIsEditMode = menuActions.isEditMode;
                }
            // Watches the current isEditMode under slot 0 so its later changes reach
            // onFieldChange.
            updateRegistration(0, menuActionsIsEditMode);


                // With no actions or no isEditMode the flag stays false, which leaves the switch
                // disabled.
                if (menuActionsIsEditMode != null) {
                    // read menuActions.isEditMode.get()
                    menuActionsIsEditModeGet = menuActionsIsEditMode.get();
                }
        }
        // 0x6e covers full refresh, a new row model, a whole-model change and both observable
        // fields, so this is everything that needs rowItemModel.getModel().
        if ((dirtyFlags & 0x6eL) != 0) {


                if (rowItemModel != null) {
                    // read rowItemModel.getModel()
                    rowItemModelGetModel = rowItemModel.getModel();
                }
            // Slot 3 watches the NodeDataItemModel itself.
            updateRegistration(3, rowItemModelGetModel);


            // 0x6a is 0x40|0x20|0x8|0x2: the caption is re-read when the model or its captionValue
            // changes, but not when only booleanValue (0x4) changes.
            if ((dirtyFlags & 0x6aL) != 0) {


                    if (rowItemModelGetModel != null) {
                        // read rowItemModel.getModel().captionValue
                        rowItemModelGetModelCaptionValue = rowItemModelGetModel.captionValue;
                    }
                updateRegistration(1, rowItemModelGetModelCaptionValue);


                    if (rowItemModelGetModelCaptionValue != null) {
                        // read rowItemModel.getModel().captionValue.get()
                        rowItemModelGetModelCaptionValueGet = rowItemModelGetModelCaptionValue.get();
                    }
            }
            // 0x6c swaps the caption bit for the booleanValue bit, so toggling booleanValue
            // re-reads only the checked state.
            if ((dirtyFlags & 0x6cL) != 0) {


                    if (rowItemModelGetModel != null) {
                        // read rowItemModel.getModel().booleanValue
                        rowItemModelGetModelBooleanValue = rowItemModelGetModel.booleanValue;
                    }
                updateRegistration(2, rowItemModelGetModelBooleanValue);


                    if (rowItemModelGetModelBooleanValue != null) {
                        // read rowItemModel.getModel().booleanValue.get()
                        rowItemModelGetModelBooleanValueGet = rowItemModelGetModelBooleanValue.get();
                    }
            }
            // 0x68 holds no observable-field bit: the icon is recomputed only on full refresh, a
            // new row model or a whole-model change, since getTypeIconDrawable is a plain call
            // that is not observed.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (rowItemModelGetModel != null) {
                        // read rowItemModel.getModel().getTypeIconDrawable()
                        rowItemModelGetModelTypeIconDrawable = rowItemModelGetModel.getTypeIconDrawable();
                    }


                    // read rowItemModel.getModel().getTypeIconDrawable() != null
                    rowItemModelGetModelTypeIconDrawableNull = (rowItemModelGetModelTypeIconDrawable) != null;
                if((dirtyFlags & 0x68L) != 0) {
                    if(rowItemModelGetModelTypeIconDrawableNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read rowItemModel.getModel().getTypeIconDrawable() != null ? View.VISIBLE : View.GONE
                    rowItemModelGetModelTypeIconDrawableViewVISIBLEViewGONE = ((rowItemModelGetModelTypeIconDrawableNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Views are written only after all reads, each under the same mask that computed its
        // value.
        if ((dirtyFlags & 0x51L) != 0) {

            // Example: with isEditMode true the switch is enabled; setting it false sets bit 0x1,
            // 0x51 matches, and the switch is disabled on the next pass.
            this.mboundView3.setEnabled(menuActionsIsEditModeGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Background, long-click listener and two-way listener are set only on full refresh
            // (0x40); the ripple comes from the theme current at that moment, so a later theme
            // change reaches this row only through invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView0.setOnLongClickListener(mCallback85);
            // The plain checked-change listener is left null and the inverse listener is attached,
            // so user toggles are written back to booleanValue.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.mboundView3androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            // A missing model or captionValue passes a null caption to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowItemModelGetModelCaptionValueGet);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            // A missing booleanValue leaves the value false, so the switch is shown unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, rowItemModelGetModelBooleanValueGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null drawable yields GONE so the row takes no icon space; the drawable, possibly
            // null, is still passed to the image view.
            this.mboundView1.setVisibility(rowItemModelGetModelTypeIconDrawableViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, rowItemModelGetModelTypeIconDrawable);
        }
        // Runs the separator's own pending bindings in the same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only listener id 1 exists; without actions the long
        // click returns false and is not consumed, otherwise enableEditMode's result decides.
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        // menuActions != null
        boolean menuActionsJavaLangObjectNull = false;



        menuActionsJavaLangObjectNull = (menuActions) != null;
        if (menuActionsJavaLangObjectNull) {




            return menuActions.enableEditMode();
        }
        return false;
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes; the chain rowItemModel, getModel(),
        // booleanValue is walked and the value is dropped if any link is null.
        @Override
        public void onChange() {
            // Inverse of rowItemModel.getModel().booleanValue.get()
            //         is rowItemModel.getModel().booleanValue.set(mboundView3.isChecked())
            boolean localizedValue = mboundView3.isChecked();
            // mRowItemModel is read at the moment of the toggle, so the value goes to whichever
            // model is bound then.
            cz.elvitro.camelot.models.nodeRowItems.NodeSwitchRowItemModel rowItemModel = mRowItemModel;
            androidx.databinding.ObservableBoolean rowItemModelGetModelBooleanValue = null;
            cz.elvitro.camelot.models.NodeDataItemModel rowItemModelGetModel = null;

            boolean rowItemModelJavaLangObjectNull = false;
            boolean rowItemModelGetModelJavaLangObjectNull = false;
            boolean rowItemModelGetModelBooleanValueJavaLangObjectNull = false;



            rowItemModelJavaLangObjectNull = (rowItemModel) != null;
            if (rowItemModelJavaLangObjectNull) {


                rowItemModelGetModel = rowItemModel.getModel();

                rowItemModelGetModelJavaLangObjectNull = (rowItemModelGetModel) != null;
                if (rowItemModelGetModelJavaLangObjectNull) {


                    rowItemModelGetModelBooleanValue = rowItemModelGetModel.booleanValue;

                    rowItemModelGetModelBooleanValueJavaLangObjectNull = (rowItemModelGetModelBooleanValue) != null;
                    if (rowItemModelGetModelBooleanValueJavaLangObjectNull) {




                        // Only the model is updated here; the switch already shows the new state.
                        rowItemModelGetModelBooleanValue.set(localizedValue);
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuActions.isEditMode
        flag 1 (0x2L): rowItemModel.getModel().captionValue
        flag 2 (0x4L): rowItemModel.getModel().booleanValue
        flag 3 (0x8L): rowItemModel.getModel()
        flag 4 (0x10L): menuActions
        flag 5 (0x20L): rowItemModel
        flag 6 (0x40L): null
        flag 7 (0x80L): rowItemModel.getModel().getTypeIconDrawable() != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): rowItemModel.getModel().getTypeIconDrawable() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
