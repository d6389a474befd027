/*
 * Connects a location row item and a menu-actions object to a two-level LinearLayout. The row
 * holds an included caption, an actions bar and a list separator, plus two text views: one shows
 * the location text, the other shows a placeholder. Setters and observable-change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads those bits, re-reads
 * the model chain, and pushes values into the views and child bindings. The four click listeners
 * all route back into the two _internalCallback methods by source id, which forward to the current
 * menu actions.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.views.styleables.StyleableTextView;

public class CellNodeLocationBindingImpl extends CellNodeLocationBinding

implements cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener, cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: indices 0–3 are this layout's own views and 4–6 are the included
        // child bindings. The root (index 0) hosts the separator in slot 6, and view 1 hosts the
        // caption and actions in slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"layout_node_caption", "layout_node_item_actions"}, new int[] {4, 5}, new int[] {R.layout.layout_node_caption, R.layout.layout_node_item_actions});
        sIncludes.setIncludes(0, new String[] {"layout_list_separator"}, new int[] {6}, new int[] {R.layout.layout_list_separator});
        sViewsWithIds = null;
    }

    /**
     * Bit map: 0x1 isEditMode changed, 0x2 getModel() changed, 0x4 textValue changed, 0x8
     * menuActions set, 0x10 rowItemModel set, 0x20 full refresh. The constructor calls
     * invalidateAll, which replaces the initial -1 with 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final LayoutListSeparatorBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final LayoutNodeCaptionBinding mboundView11;
    @Nullable
    private final LayoutNodeItemActionsBinding mboundView12;
    @NonNull
    private final StyleableTextView mboundView2;
    @NonNull
    private final StyleableTextView mboundView3;

    public CellNodeLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellNodeLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, ids 0–2, matching the updateRegistration calls in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[6];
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
        // Each listener carries a source id that the callback switches on: 1 and 2 are long
        // clicks, 3 and 4 are clicks.
        setRootTag(root);
        // listeners
        mCallback67 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 1);
        mCallback70 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 4);
        mCallback68 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 2);
        mCallback69 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first bind pass applies the background, the listeners and
        // all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x20 alone selects every branch
                // in executeBindings.
                mDirtyFlags = 0x20L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also true while any of the three included bindings still has work, so waiting on this
        // binding covers the whole row.
        synchronized(this) {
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
        // 36 and 24 are the variable ids for menuActions and rowItemModel; any other id returns
        // false, so a caller can tell the variable is not used by this layout.
        if (36 == variableId) {
            setMenuActions((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions) variable);
        }
        else if (24 == variableId) {
            setRowItemModel((cz.elvitro.camelot.models.nodeRowItems.NodeLocationRowItemModel) variable);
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
            // Only marks the change; views update on the next executeBindings pass, not inside
            // this setter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeLocationRowItemModel RowItemModel) {
        this.mRowItemModel = RowItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration; returning true tells the caller a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // fieldId 0 is the whole-object change notification, which ObservableBoolean and
        // ObservableField send on set().
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModel(cz.elvitro.camelot.models.NodeDataItemModel RowItemModelGetModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModelTextValue(androidx.databinding.ObservableField<java.lang.String> RowItemModelGetModelTextValue, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        java.lang.String rowItemModelGetModelDataItemTypePlaceholder = null;
        cz.elvitro.camelot.models.nodeRowItems.NodeLocationRowItemModel rowItemModel = mRowItemModel;
        int rowItemModelGetModelTextValueIsEmptyViewGONEViewVISIBLE = 0;
        boolean menuActionsIsEditModeGet = false;
        int rowItemModelGetModelTextValueIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String rowItemModelGetModelTextValueGet = null;
        androidx.databinding.ObservableBoolean menuActionsIsEditMode = null;
        cz.elvitro.camelot.models.NodeDataItemModel rowItemModelGetModel = null;
        cz.elvitro.camelot.persistence.NodeDataItemType rowItemModelGetModelDataItemType = null;
        boolean rowItemModelGetModelTextValueIsEmpty = false;
        cz.elvitro.camelot.persistence.NodeDataItem rowItemModelGetModelDataItem = null;
        androidx.databinding.ObservableField<java.lang.String> rowItemModelGetModelTextValue = null;

        // 0x29 = full refresh, menuActions replaced, or isEditMode toggled. Registering a null
        // isEditMode (no menuActions) drops the old listener, and edit mode reads as false.
        if ((dirtyFlags & 0x29L) != 0) {
                if (menuActions != null) {
                    // read MenuActions.isEditMode
                    menuActionsIsEditMode = menuActions.isEditMode;
                }
                updateRegistration(0, menuActionsIsEditMode);


                if (menuActionsIsEditMode != null) {
                    // read MenuActions.isEditMode.get()
                    menuActionsIsEditModeGet = menuActionsIsEditMode.get();
                }
        }
        // 0x36 = full refresh, rowItemModel replaced, getModel() changed, or textValue changed.
        // The model is re-read here so the observers on it and on its textValue follow the current
        // object.
        if ((dirtyFlags & 0x36L) != 0) {
                if (rowItemModel != null) {
                    // read RowItemModel.getModel()
                    rowItemModelGetModel = rowItemModel.getModel();
                }
                updateRegistration(1, rowItemModelGetModel);


                // The placeholder depends only on the model and its data item type, so a textValue
                // change (0x4) alone skips this lookup.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (rowItemModelGetModel != null) {
                            // read RowItemModel.getModel().getDataItem()
                            rowItemModelGetModelDataItem = rowItemModelGetModel.getDataItem();
                        }


                        if (rowItemModelGetModelDataItem != null) {
                            // read RowItemModel.getModel().getDataItem().getType()
                            rowItemModelGetModelDataItemType = rowItemModelGetModelDataItem.getType();
                        }


                        if (rowItemModelGetModelDataItemType != null) {
                            // read RowItemModel.getModel().getDataItem().getType().getPlaceholder()
                            rowItemModelGetModelDataItemTypePlaceholder = rowItemModelGetModelDataItemType.getPlaceholder();
                        }
                }
                if (rowItemModelGetModel != null) {
                    // read RowItemModel.getModel().textValue
                    rowItemModelGetModelTextValue = rowItemModelGetModel.textValue;
                }
                updateRegistration(2, rowItemModelGetModelTextValue);


                if (rowItemModelGetModelTextValue != null) {
                    // read RowItemModel.getModel().textValue.get()
                    rowItemModelGetModelTextValueGet = rowItemModelGetModelTextValue.get();
                }


                // read RowItemModel.getModel().textValue.get().isEmpty()
                rowItemModelGetModelTextValueIsEmpty = android.text.TextUtils.isEmpty(rowItemModelGetModelTextValueGet);
            // These extra bits record which branch was taken; only the two visibility values below
            // are applied to views.
            if((dirtyFlags & 0x36L) != 0) {
                if(rowItemModelGetModelTextValueIsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read RowItemModel.getModel().textValue.get().isEmpty() ? View.GONE : View.VISIBLE
                rowItemModelGetModelTextValueIsEmptyViewGONEViewVISIBLE = ((rowItemModelGetModelTextValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read RowItemModel.getModel().textValue.get().isEmpty() ? View.VISIBLE : View.GONE
                rowItemModelGetModelTextValueIsEmptyViewVISIBLEViewGONE = ((rowItemModelGetModelTextValueIsEmpty) ? (android.view.View.VISIBLE) : ((android.view.View.GONE)));
        }
        // 0x20 is set only by invalidateAll()
        if ((dirtyFlags & 0x20L) != 0) {
            // The ripple comes from the theme that is current at full refresh, so a later theme
            // change needs invalidateAll to show here.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView0.setOnLongClickListener(mCallback67);
            this.mboundView1.setOnLongClickListener(mCallback68);
        }
        // Child bindings receive the variables here and bind them in their own executeBindingsOn
        // pass at the end.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView11.setRowItemModel(rowItemModel);
            this.mboundView12.setRowItemModel(rowItemModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView11.setMenuActions(menuActions);
            this.mboundView12.setMenuActions(menuActions);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Text and placeholder views are mutually exclusive: with textValue "" or null,
            // mboundView2 is GONE and mboundView3 is VISIBLE; with "abc" the reverse.
            this.mboundView2.setVisibility(rowItemModelGetModelTextValueIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowItemModelGetModelTextValueGet);
            this.mboundView3.setVisibility(rowItemModelGetModelTextValueIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The listeners are always attached, but the views are clickable only in edit mode, so
            // taps outside edit mode do nothing.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView2, mCallback69, menuActionsIsEditModeGet);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback70, menuActionsIsEditModeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rowItemModelGetModelDataItemTypePlaceholder);
        }
        // Runs after this layout's values are pushed, so each child sees the variables set above
        // in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // MenuActions
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        // menuActions != null
        boolean menuActionsJavaLangObjectNull = false;



        // Both long-click targets (the root and the inner row) do the same thing. The result of
        // enableEditMode tells the view whether the press was consumed; with no menuActions the
        // press is not consumed.
        switch(sourceId) {
            case 1: {
                // menuActions != null
                menuActionsJavaLangObjectNull = (menuActions) != (null);
                if (menuActionsJavaLangObjectNull) {



                    return menuActions.enableEditMode();
                }
                break;
            }
            case 2: {
                // menuActions != null
                menuActionsJavaLangObjectNull = (menuActions) != (null);
                if (menuActionsJavaLangObjectNull) {



                    return menuActions.enableEditMode();
                }
                break;
            }
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // MenuActions != null
        boolean menuActionsJavaLangObjectNull = false;
        // MenuActions
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        // RowItemModel
        cz.elvitro.camelot.models.nodeRowItems.NodeLocationRowItemModel rowItemModel = mRowItemModel;



        // Tapping either the text or the placeholder opens the location picker for the current row
        // model; rowItemModel is passed through even when null.
        switch(sourceId) {
            case 3: {
                // MenuActions != null
                menuActionsJavaLangObjectNull = (menuActions) != (null);
                if (menuActionsJavaLangObjectNull) {




                    menuActions.showLocationPicker(rowItemModel);
                }
                break;
            }
            case 4: {
                // MenuActions != null
                menuActionsJavaLangObjectNull = (menuActions) != (null);
                if (menuActionsJavaLangObjectNull) {




                    menuActions.showLocationPicker(rowItemModel);
                }
                break;
            }
        }
    }
    // Listeners
    // callbacks
    @Nullable
    private final android.view.View.OnLongClickListener mCallback67;
    /**
     * Fields are final and assigned once in the constructor, before invalidateAll, so
     * executeBindings never sees them unset.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
}
