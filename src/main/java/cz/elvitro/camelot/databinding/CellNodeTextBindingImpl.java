/*
 * Binds a text row of a node list to a NodeTextRowItemModel and an ItemDetailViewModelActions. The
 * model's textValue is shown in a text view, and a long click on either the outer row or an inner
 * container enters edit mode. The row model and actions are also passed to two included layouts, a
 * caption and an item-actions block, and a separator is included under the root; all three are
 * invalidated, given the lifecycle owner and executed with this binding. Setters and observable
 * callbacks OR bits into mDirtyFlags, and executeBindings takes and clears them, re-reads the
 * dirty paths and writes only to the affected views.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellNodeTextBindingImpl extends CellNodeTextBinding implements cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0 includes the separator in slot 5, and the inner container at 1
        // includes the caption in slot 3 and the item actions in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {5},
            new int[] {cz.elvitro.camelot.R.layout.layout_list_separator});
        sIncludes.setIncludes(1, 
            new String[] {"layout_node_caption","layout_node_item_actions"},
            new int[] {3,4},
            new int[] {cz.elvitro.camelot.R.layout.layout_node_caption,
                cz.elvitro.camelot.R.layout.layout_node_item_actions});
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
    @Nullable
    private final android.view.View.OnLongClickListener mCallback71;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback72;

    public CellNodeTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellNodeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 watches the NodeDataItemModel and 1 its textValue.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cz.elvitro.camelot.databinding.LayoutNodeCaptionBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (cz.elvitro.camelot.databinding.LayoutNodeItemActionsBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 1);
        mCallback72 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x10, which every block in executeBindings tests, then
                // invalidates all three included bindings before one rebind request.
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this row or any of its three included bindings still has work pending.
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
        if (36 == variableId) {
            setMenuActions((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions) variable);
        }
        else if (24 == variableId) {
            setRowItemModel((cz.elvitro.camelot.models.nodeRowItems.NodeTextRowItemModel) variable);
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
            // 0x4 appears only in mask 0x14, so new actions are just forwarded to the included
            // caption and actions bindings; the text view does not depend on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeTextRowItemModel RowItemModel) {
        this.mRowItemModel = RowItemModel;
        synchronized(this) {
            // 0x8 is in masks 0x1b and 0x18: a new row model re-reads the text and is passed on to
            // both included bindings.
            mDirtyFlags |= 0x8L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the NodeDataItemModel and slot 1 its textValue; only BR._all notifications set
        // a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeRowItemModelGetModel((cz.elvitro.camelot.models.NodeDataItemModel) object, fieldId);
            case 1 :
                return onChangeRowItemModelGetModelTextValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModel(cz.elvitro.camelot.models.NodeDataItemModel RowItemModelGetModel, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModelTextValue(androidx.databinding.ObservableField<java.lang.String> RowItemModelGetModelTextValue, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        androidx.databinding.ObservableField<java.lang.String> rowItemModelGetModelTextValue = null;
        java.lang.String rowItemModelGetModelTextValueGet = null;
        cz.elvitro.camelot.models.nodeRowItems.NodeTextRowItemModel rowItemModel = mRowItemModel;
        cz.elvitro.camelot.models.NodeDataItemModel rowItemModelGetModel = null;

        // 0x1b is 0x10|0x8|0x2|0x1: full refresh, new row model, whole-model change or textValue
        // change; the whole chain is re-read because the text is the only value computed here.
        if ((dirtyFlags & 0x1bL) != 0) {


                if (rowItemModel != null) {
                    // read rowItemModel.getModel()
                    rowItemModelGetModel = rowItemModel.getModel();
                }
            // Re-registering under slot 0 moves the observer to the model getModel() returns now.
            updateRegistration(0, rowItemModelGetModel);


                if (rowItemModelGetModel != null) {
                    // read rowItemModel.getModel().textValue
                    rowItemModelGetModelTextValue = rowItemModelGetModel.textValue;
                }
            updateRegistration(1, rowItemModelGetModelTextValue);


                // Any null link in the chain leaves the text null.
                if (rowItemModelGetModelTextValue != null) {
                    // read rowItemModel.getModel().textValue.get()
                    rowItemModelGetModelTextValueGet = rowItemModelGetModelTextValue.get();
                }
        }

        // Same mask as the read, so the text is written exactly when it was recomputed.
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowItemModelGetModelTextValueGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Background and both long-click listeners are set only on full refresh, with the
            // theme's ripple read at that moment.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView0.setOnLongClickListener(mCallback71);
            this.mboundView1.setOnLongClickListener(mCallback72);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both included layouts get the same row model; they refresh their views in the
            // executeBindingsOn calls below.
            this.mboundView11.setRowItemModel(rowItemModel);
            this.mboundView12.setRowItemModel(rowItemModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView11.setMenuActions(menuActions);
            this.mboundView12.setMenuActions(menuActions);
        }
        // The included bindings run after their variables are set above, so they see this pass's
        // row model and actions.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids behave the same: false, not consumed, without actions, otherwise the result of
        // enableEditMode; an unknown id returns false.
        boolean result = false;
        switch(sourceId) {
            case 1: {
                cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
                // menuActions != null
                boolean menuActionsJavaLangObjectNull = false;



                menuActionsJavaLangObjectNull = (menuActions) != null;
                result = false;
                if (menuActionsJavaLangObjectNull) {




                    result = menuActions.enableEditMode();
                }
                break;
            }
            case 2: {
                cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
                // menuActions != null
                boolean menuActionsJavaLangObjectNull = false;



                menuActionsJavaLangObjectNull = (menuActions) != null;
                result = false;
                if (menuActionsJavaLangObjectNull) {




                    result = menuActions.enableEditMode();
                }
                break;
            }
        }
        return result;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowItemModel.getModel()
        flag 1 (0x2L): rowItemModel.getModel().textValue
        flag 2 (0x4L): menuActions
        flag 3 (0x8L): rowItemModel
        flag 4 (0x10L): null
    flag mapping end*/
}
