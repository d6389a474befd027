/*
 * Binds one editable text row of a node detail list: the root layout holds an included separator,
 * plus an inner layout with an included caption binding, an item-actions binding and a
 * StyleableEditText. Two variables drive it, a NodeEditTextRowItemModel and an
 * ItemDetailViewModelActions. Setters and observable callbacks set bits in mDirtyFlags and request
 * a rebind; executeBindings then reads those bits, refreshes only the affected views and passes
 * both variables down to the caption and actions bindings. Typed text flows back through an
 * inverse listener into the model's textValue, and a long press on the row asks the actions object
 * to enable edit mode, which in turn enables the text field.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Implements the callback listener interface so the long-click listener built in the constructor
 * can call back into _internalCallbackOnLongClick.
 */
public class CellNodeEdittextBindingImpl extends CellNodeEdittextBinding implements cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the six binding slots that mapBindings fills in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root view (slot 0) contains the separator layout, whose binding is placed in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {5},
            new int[] {cz.elvitro.camelot.R.layout.layout_list_separator});
        // The inner LinearLayout (slot 1) contains the caption and item-actions layouts, placed in
        // slots 3 and 4; slot 2 is the edit text.
        sIncludes.setIncludes(1, 
            new String[] {"layout_node_caption", "layout_node_item_actions"},
            new int[] {3, 4},
            new int[] {cz.elvitro.camelot.R.layout.layout_node_caption,
                cz.elvitro.camelot.R.layout.layout_node_item_actions});
        // No views are mapped by ID; the six slots are the three tagged views and the three
        // includes.
        sViewsWithIds = null;
    }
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
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView2;
    @Nullable
    private final android.view.View.OnLongClickListener longClickCallback;
    /* dirty flag bits:
        0x1L: menuActions.isEditMode
        0x2L: rowItemModel.model
        0x4L: rowItemModel.model.textValue
        0x8L: menuActions
        0x10L: rowItemModel
        0x20L: everything invalidated
    */
    private long mDirtyFlags = -1L;
    // Writes the edited text back into rowItemModel.model.textValue
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the edit text changes. It copies the current text into textValue only if
        // rowItemModel, its model and textValue are all non-null; otherwise the typed text is
        // dropped without error. The set fires textValue's observers, which sets bit 0x4 here, so
        // the next pass writes the same string back; TextViewBindingAdapter.setText leaves the
        // view alone when the text is unchanged.
        @Override
        public void onChange() {
            // Inverse of rowItemModel.model.textValue.get()
            //         is rowItemModel.model.textValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // rowItemModel.model.textValue != null
            boolean rowItemModelModelTextValueJavaLangObjectNull = false;
            // rowItemModel.model.textValue
            androidx.databinding.ObservableField<java.lang.String> rowItemModelModelTextValue = null;
            // rowItemModel.model
            cz.elvitro.camelot.models.NodeDataItemModel rowItemModelModel = null;
            // rowItemModel
            cz.elvitro.camelot.models.nodeRowItems.NodeEditTextRowItemModel rowItemModel = mRowItemModel;
            if (rowItemModel != null) {
                // rowItemModel.model
                rowItemModelModel = rowItemModel.getModel();
                if (rowItemModelModel != null) {
                    // rowItemModel.model.textValue
                    rowItemModelModelTextValue = rowItemModelModel.textValue;

                    rowItemModelModelTextValueJavaLangObjectNull = (rowItemModelModelTextValue) != (null);
                    if (rowItemModelModelTextValueJavaLangObjectNull) {
                        rowItemModelModelTextValue.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public CellNodeEdittextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated layout into six slots, 0 to 5, which the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellNodeEdittextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for isEditMode, 1 for the model and 2 for textValue, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; slots 1 and 2 are handled the
        // same way.
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[5];
        // Attaches the included binding to this one so its rebind requests go through this
        // binding; slots 3 and 4 are attached the same way.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cz.elvitro.camelot.databinding.LayoutNodeCaptionBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (cz.elvitro.camelot.databinding.LayoutNodeItemActionsBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.longClickCallback = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 1);
        // Schedules the first full bind and replaces the initial all-ones flags with the single
        // 0x20 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x20 alone selects every block in
                // executeBindings, because each mask there includes it.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty flags, so each one is invalidated separately.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, because executeBindings flushes those
        // bindings too.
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
        // Only IDs 36 and 24 are accepted; any other ID returns false, which tells the caller this
        // layout has no such variable.
        if (36 == variableId) {
            setMenuActions((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions) variable);
        }
        else if (24 == variableId) {
            setRowItemModel((cz.elvitro.camelot.models.nodeRowItems.NodeEditTextRowItemModel) variable);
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
            // Bit 0x8 makes the next pass re-read isEditMode and hand the actions to the caption
            // and actions bindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        // This only schedules a rebind; the views change when executeBindings runs, not during
        // this call.
        super.requestRebind();
    }
    @Override
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeEditTextRowItemModel RowItemModel) {
        this.mRowItemModel = RowItemModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read the model, its text, hint and keyboard type,
            // and pass the row model to both included bindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings use the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 isEditMode, 1 the model, 2
        // textValue); returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuActionsIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRowItemModelGetModel((cz.elvitro.camelot.models.NodeDataItemModel) object, fieldId);
            case 2 :
                return onChangeRowItemModelGetModelTextValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuActionsIsEditMode(androidx.databinding.ObservableBoolean MenuActionsIsEditMode, int fieldId) {
        // Only whole-object notifications (BR._all, sent when an observable field is set or
        // notifyChange is called) mark the row dirty. A change reported under a single property ID
        // returns false and is ignored. The other two handlers follow the same rule.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModel(cz.elvitro.camelot.models.NodeDataItemModel RowItemModelGetModel, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModelTextValue(androidx.databinding.ObservableField<java.lang.String> RowItemModelGetModelTextValue, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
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
            // Flags are read and cleared under the lock, so a change that arrives during this pass
            // sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when menuActions or isEditMode is null, so the text field stays disabled
        // until an actions object in edit mode is bound.
        boolean boolean_isEnabled = false;
        java.lang.String rowItemModelModelTextValueGet = null;
        java.lang.String rowItemModelModelGetDataItemModelPlaceholder = null;
        int rowItemModelModelKeyboardType = 0;
        cz.elvitro.camelot.persistence.NodeDataItemType rowItemModelModelGetDataItemType = null;
        androidx.databinding.ObservableBoolean menuActionsIsEditMode = null;
        cz.elvitro.camelot.models.NodeDataItemModel rowItemModelModel = null;
        cz.elvitro.camelot.persistence.NodeDataItem rowItemModelModelDataItem = null;
        androidx.databinding.ObservableField<java.lang.String> rowItemModelModelTextValue = null;
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        cz.elvitro.camelot.models.nodeRowItems.NodeEditTextRowItemModel rowItemModel = mRowItemModel;

        // 0x29 means full invalidation, new menuActions or an isEditMode change. For example,
        // after setRowItemModel alone the flags are 0x10; 0x10 & 0x29 is 0, so edit mode is not
        // re-read.
        if ((dirtyFlags & 0x29L) != 0) {


                if (menuActions != null) {
                    // read menuActions.isEditMode
                    menuActionsIsEditMode = menuActions.isEditMode;
                }
                // Moves observer slot 0 to the current isEditMode, so later changes to it set bit
                // 0x1; this runs even when the value is null.
                updateRegistration(0, menuActionsIsEditMode);


                if (menuActionsIsEditMode != null) {
                    // read menuActions.isEditMode.get()
                    boolean_isEnabled = menuActionsIsEditMode.get();
                }
        }
        // 0x36 covers full invalidation, a new row model, a model change or a textValue change.
        // With only 0x4 set (the user edited the text), the inner 0x32 block is skipped, so the
        // hint and keyboard type are not re-read.
        if ((dirtyFlags & 0x36L) != 0) {


                if (rowItemModel != null) {
                    // read rowItemModel.getModel()
                    rowItemModelModel = rowItemModel.getModel();
                }
                // Re-pointing slot 1 at the current model means notifications from a replaced
                // model no longer flag this row.
                updateRegistration(1, rowItemModelModel);

            // The hint and keyboard type depend only on the model, not on textValue, which is why
            // 0x32 leaves out bit 0x4.
            if((dirtyFlags & 0x32L) != 0) {

                    if (rowItemModelModel != null) {
                        // read rowItemModel.getModel().getDataItem()
                        rowItemModelModelDataItem = rowItemModelModel.getDataItem();
                        // read rowItemModel.getModel().getKeyboardType()
                        rowItemModelModelKeyboardType = rowItemModelModel.getKeyboardType();
                    }

                    // A null model, data item or type leaves the hint null and the keyboard type
                    // 0.
                    if (rowItemModelModelDataItem != null) {
                        // read rowItemModel.getModel().getDataItem().getType()
                        rowItemModelModelGetDataItemType = rowItemModelModelDataItem.getType();
                    }

                    if (rowItemModelModelGetDataItemType != null) {
                        // read rowItemModel.getModel().getDataItem().getType().getPlaceholder(rowItemModel.getModel())
                        rowItemModelModelGetDataItemModelPlaceholder = rowItemModelModelGetDataItemType.getPlaceholder(rowItemModelModel);
                    }
            }
                if (rowItemModelModel != null) {
                    // read rowItemModel.model.textValue
                    rowItemModelModelTextValue = rowItemModelModel.textValue;
                }
                // Re-subscribes slot 2 to the current textValue, so text changes in a previously
                // bound model stop affecting this row.
                updateRegistration(2, rowItemModelModelTextValue);


                if (rowItemModelModelTextValue != null) {
                    // read rowItemModel.model.textValue.get()
                    rowItemModelModelTextValueGet = rowItemModelModelTextValue.get();
                }
        }
        // Runs only on full invalidation, so the theme background, long-click listener and text
        // watcher are set once. A change of the current theme reaches this row only after
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView0.setOnLongClickListener(longClickCallback);
            // Only the after-change inverse listener is installed; the three per-event callbacks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // Both variables are handed down before executeBindingsOn below, so the included bindings
        // bind with the new values in this same pass.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView11.setRowItemModel(rowItemModel);
            this.mboundView12.setRowItemModel(rowItemModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView11.setMenuActions(menuActions);
            this.mboundView12.setMenuActions(menuActions);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView2.setEnabled(boolean_isEnabled);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The input type is applied only when the build SDK int is at least 3; the hint is set
            // in every case.
            if (getBuildSdkInt() >= 3) {
                this.mboundView2.setInputType(rowItemModelModelKeyboardType);
            }
            this.mboundView2.setHint(rowItemModelModelGetDataItemModelPlaceholder);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // Runs for any 0x36 bit, including the user's own edit, and writes textValue's current
            // value, or null when any link in the chain is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowItemModelModelTextValueGet);
        }
        // Flushes pending work in the included bindings after this binding's own views are
        // updated.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView01);
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // menuActions
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        // menuActions != null
        boolean menuActionsJavaLangObjectNull = false;
        // menuActions.enableEditMode()
        boolean menuActionsEnableEditMode = false;



        // With no menuActions bound, a long press does nothing and false is returned; otherwise
        // the result of enableEditMode is returned.
        menuActionsJavaLangObjectNull = (menuActions) != (null);
        if (menuActionsJavaLangObjectNull) {


            menuActionsEnableEditMode = menuActions.enableEditMode();
        }
        return menuActionsEnableEditMode;
    }
}
