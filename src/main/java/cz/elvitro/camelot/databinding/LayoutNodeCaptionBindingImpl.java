/*
 * Binds a single styleable text view to a row item's caption and to an action object. The view
 * shows the model's caption text and, only while the action object's edit-mode flag is true, is
 * clickable and sends clicks to captionAction with the row item. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and re-reads just the chains whose bits are set. It re-registers each
 * observable it passes, so later changes come back through onFieldChange.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.generated.callback.OnClickListener;

/**
 * Bit map of mDirtyFlags: 0x1 is the edit-mode boolean, 0x2 the caption field, 0x4 the model
 * object, 0x8 menuActions, 0x10 rowItemModel and 0x20 the full refresh set by invalidateAll.
 */
public class LayoutNodeCaptionBindingImpl extends LayoutNodeCaptionBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views reached by id alone,
     * so mapBindings finds the one bound view by its tag.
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
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutNodeCaptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the size of the bindings array, with a single slot for the root text view at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutNodeCaptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots that updateRegistration and onFieldChange use, ids 0
        // to 2.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new OnClickListener(this, 1);
        // Forces the first full bind; until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone matches both masks 0x29 and 0x36 in
                // executeBindings, so every view update runs; this also replaces the all-ones
                // initial value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by observable callbacks that have
            // not been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, telling the caller that the variable does not belong to this layout.
        if (36 == variableId) {
            setMenuActions((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions) variable);
        }
        else if (24 == variableId) {
            setRowItemModel((cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase) variable);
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
            // Bit 0x8 is only in the edit-mode mask 0x29. A new action object therefore re-reads
            // isEditMode and re-applies the click binding, but leaves the caption text untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase RowItemModel) {
        this.mRowItemModel = RowItemModel;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x36, so a new row item refreshes the caption chain and its
            // registrations but not the click state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // isEditMode, 1 the caption field and 2 the model object. Unknown slots return false and
        // request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuActionsIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRowItemModelGetModelCaptionValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRowItemModelGetModel((cz.elvitro.camelot.models.NodeDataItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuActionsIsEditMode(androidx.databinding.ObservableBoolean MenuActionsIsEditMode, int fieldId) {
        // fieldId 0 means the whole observable changed. A change reported for a specific property
        // id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModelCaptionValue(androidx.databinding.ObservableField<java.lang.String> RowItemModelGetModelCaptionValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModel(cz.elvitro.camelot.models.NodeDataItemModel RowItemModelGetModel, int fieldId) {
        // As with the other callbacks, only a whole-object notification from the model marks it
        // dirty; per-property notifications are ignored.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive while the views are
            // updated set fresh bits and cause another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean menuActionsIsEditMode = false;
        cz.elvitro.camelot.models.NodeDataItemModel rowItemModelGetModel = null;
        // Fields are read once into locals, so a setter running during the bind cannot make the
        // read chain and the registrations see different objects.
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        java.lang.String rowItemModelGetModelCaptionValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> rowItemModelGetModelCaptionValue = null;
        cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase rowItemModel = mRowItemModel;
        androidx.databinding.ObservableBoolean menuActionsIsEditMode_ = null;

        // Example: a caption-only change sets 0x2, and 0x2 & 0x29 is 0, so this block is skipped
        // and the edit-mode registration stays as it was.
        if ((dirtyFlags & 0x29L) != 0) {

                if (menuActions != null) {
                    // read menuActions.isEditMode
                    menuActionsIsEditMode_ = menuActions.isEditMode;
                }
                // Called even with null, which drops the listener on whatever slot 0 held before.
                // A non-null value gets a listener that reports to onFieldChange with slot 0.
                updateRegistration(0, menuActionsIsEditMode_);

                if (menuActionsIsEditMode_ != null) {
                    // read menuActions.isEditMode.get()
                    menuActionsIsEditMode = menuActionsIsEditMode_.get();
                }
        }
        // Example: the model fires a change, setting 0x4; 0x4 & 0x36 is nonzero, so the chain is
        // walked again and slots 2 and 1 are re-registered in case the caption field object was
        // replaced.
        if ((dirtyFlags & 0x36L) != 0) {


                if (rowItemModel != null) {
                    // read rowItemModel.getModel()
                    rowItemModelGetModel = rowItemModel.getModel();
                }
                updateRegistration(2, rowItemModelGetModel);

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
        if ((dirtyFlags & 0x36L) != 0) {

            // A null anywhere in the chain leaves the text null, so the view is cleared rather
            // than keeping an old caption.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, rowItemModelGetModelCaptionValueGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Sets the listener and the clickable state together; with menuActions null or
            // isEditMode false the view is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback62, menuActionsIsEditMode);
        }
    }
    // callback impl
    @Override public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuActions != null
        boolean menuActionsJavaLangObjectNull = false;
        // rowItemModel
        cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase rowItemModel = mRowItemModel;
        // menuActions
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;



        // The current fields are read at click time, so the click uses the latest objects even
        // while a rebind is pending. sourceId is not checked because only callback 1 exists. With
        // no action object the click does nothing, while a null row item is still passed on.
        menuActionsJavaLangObjectNull = (menuActions) != (null);
        if (menuActionsJavaLangObjectNull) {




            menuActions.captionAction(rowItemModel);
        }
    }
}
