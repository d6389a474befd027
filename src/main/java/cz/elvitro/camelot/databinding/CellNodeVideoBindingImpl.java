/*
 * Concrete binding for the video cell: it takes the layout's two rows, its image view and three
 * included sub-bindings (caption, item actions, list separator) and keeps a bit mask of which
 * inputs changed. Setters and observable-field callbacks only set bits and request a rebind.
 * executeBindings later copies and clears the mask and updates only the views whose bits are set:
 * scale type, tint and bitmap go into the image view, and the model and actions go into the
 * includes. Clicks and long clicks come back through numbered callbacks that consult the menu
 * actions, whose edit-mode flag chooses between showVideoPicker and openVideo.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.generated.callback.OnClickListener;
import cz.elvitro.camelot.generated.callback.OnLongClickListener;

public class CellNodeVideoBindingImpl extends CellNodeVideoBinding implements cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener, cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 and 1 are the LinearLayouts, 2 is the image view, 3 and 4 are the
        // includes nested in slot 1, and 5 is the separator included in the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_node_caption", "layout_node_item_actions"},
            new int[] {3, 4},
            new int[] {R.layout.layout_node_caption,
                R.layout.layout_node_item_actions});
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {5},
            new int[] {R.layout.layout_list_separator});
        // No view is found by id; every reference comes from the bindings array built by
        // mapBindings.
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
    private final cz.elvitro.camelot.views.BindableImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback75;
    /**
     * Bits: 0x1 scaleType, 0x2 imageBitmap, 0x4 tintColor, 0x8 menuActions, 0x10 rowItemModel,
     * 0x20 full refresh. The initial -1 sets every bit, but the constructor's invalidateAll then
     * replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public CellNodeVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellNodeVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching onFieldChange: 0 is scaleType, 1 is imageBitmap and 2
        // is tintColor.
        super(bindingComponent, root, 3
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
        this.mboundView2 = (cz.elvitro.camelot.views.BindableImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnLongClickListener(this, 1);
        mCallback76 = new OnClickListener(this, 3);
        mCallback75 = new OnLongClickListener(this, 2);
        // Forces a first full bind, so the first executeBindings attaches the listeners and
        // background as well as the values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because each update block in executeBindings tests a
                // mask that contains 0x20, so this bit alone refreshes everything.
                mDirtyFlags = 0x20L;
        }
        // The includes keep their own dirty state, so they are invalidated separately from this
        // mask.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this mask is non-zero or any of the three includes has
            // bindings outstanding.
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
        // Id 36 routes to setMenuActions and 24 to setRowItemModel, the same ids those setters
        // pass to notifyPropertyChanged; any other id is ignored and reported as false.
        if (36 == variableId) {
            setMenuActions((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions) variable);
        }
        else if (24 == variableId) {
            setRowItemModel((cz.elvitro.camelot.models.nodeRowItems.NodeVideoRowItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuActions(@Nullable cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions MenuActions) {
        // The field is stored before the bit is set, so any rebind that follows already reads the
        // new value.
        this.mMenuActions = MenuActions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeVideoRowItemModel RowItemModel) {
        // Sets 0x10, which every model-dependent mask in executeBindings includes, so all three
        // observables are re-read and re-registered from the new model.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler marks its bit only
        // for fieldId 0, the id an observable reports when its whole value changes.
        switch (localFieldId) {
            case 0 :
                return onChangeRowItemModelScaleType((androidx.databinding.ObservableField<android.widget.ImageView.ScaleType>) object, fieldId);
            case 1 :
                return onChangeRowItemModelImageBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeRowItemModelTintColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeRowItemModelScaleType(androidx.databinding.ObservableField<android.widget.ImageView.ScaleType> RowItemModelScaleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelImageBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> RowItemModelImageBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelTintColor(androidx.databinding.ObservableInt RowItemModelTintColor, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rowItemModelTintColorGet = 0;
        android.widget.ImageView.ScaleType rowItemModelScaleTypeGet = null;
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        cz.elvitro.camelot.models.nodeRowItems.NodeVideoRowItemModel rowItemModel = mRowItemModel;
        androidx.databinding.ObservableField<android.widget.ImageView.ScaleType> rowItemModelScaleType = null;
        androidx.databinding.ObservableInt rowItemModelTintColor = null;
        android.graphics.Bitmap rowItemModelImageBitmapGet = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> rowItemModelImageBitmap = null;

        // 0x31 combines scaleType (0x1), new model (0x10) and full refresh (0x20). For example,
        // after setRowItemModel the mask is 0x10, 0x10 & 0x31 is non-zero, and the field is
        // re-read.
        if ((dirtyFlags & 0x31L) != 0) {

                if (rowItemModel != null) {
                    // read rowItemModel.scaleType
                    rowItemModelScaleType = rowItemModel.scaleType;
                }
                // Registers the current observable in slot 0, replacing the earlier one, so later
                // changes to it reach onChangeRowItemModelScaleType; with no model, null is
                // registered.
                updateRegistration(0, rowItemModelScaleType);


                // With no model or field the value stays null (the tint stays 0 and the bitmap
                // null), and the matching block below still pushes it to the view.
                if (rowItemModelScaleType != null) {
                    // read rowItemModel.scaleType.get()
                    rowItemModelScaleTypeGet = rowItemModelScaleType.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (rowItemModel != null) {
                    // read rowItemModel.tintColor
                    rowItemModelTintColor = rowItemModel.tintColor;
                }
                updateRegistration(2, rowItemModelTintColor);


                if (rowItemModelTintColor != null) {
                    // read rowItemModel.tintColor.get()
                    rowItemModelTintColorGet = rowItemModelTintColor.get();
                }
        }
        // Only a full refresh applies the themed background and attaches the listeners; model or
        // action changes alone leave them as they are.
        if ((dirtyFlags & 0x20L) != 0) {

            // The theme is read only when 0x20 is set, so a later theme change appears only after
            // invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView0.setOnLongClickListener(mCallback74);
            this.mboundView2.setOnLongClickListener(mCallback75);
            this.mboundView2.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (rowItemModel != null) {
                    // read rowItemModel.imageBitmap
                    rowItemModelImageBitmap = rowItemModel.imageBitmap;
                }
                updateRegistration(1, rowItemModelImageBitmap);


                if (rowItemModelImageBitmap != null) {
                    // read rowItemModel.imageBitmap.get()
                    rowItemModelImageBitmapGet = rowItemModelImageBitmap.get();
                }
        }
        // 0x30 forwards the model to both includes on a new model or a full refresh; changes to
        // the model's observables alone don't match this mask.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView11.setRowItemModel(rowItemModel);
            this.mboundView12.setRowItemModel(rowItemModel);
        }
        // 0x28 forwards the handler on setMenuActions or a full refresh.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView11.setMenuActions(menuActions);
            this.mboundView12.setMenuActions(menuActions);
        }
        // Every write to the image view uses the same mask as its read above, so a value is pushed
        // only in a pass that read it.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView2.setScaleType(rowItemModelScaleTypeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setTintColor(rowItemModelTintColorGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView2.setBitmap(rowItemModelImageBitmapGet);
        }
        // Runs the includes' pending bindings after the setters above marked them dirty, so they
        // show the values just forwarded.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 (root) and 2 (image) act the same: the long click counts as consumed only when
        // menu actions exist and enableEditMode returns true.
        switch(sourceId) {
            case 1: {
                boolean menuActionsBoolean = false;
                cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;

                menuActionsBoolean = (menuActions) != (null);

                boolean menuActionsEnableEditMode = false;
                if (menuActionsBoolean) {

                    menuActionsEnableEditMode = menuActions.enableEditMode();
                }
                return menuActionsEnableEditMode;
            }
            case 2: {
                boolean menuActionsBoolean = false;
                cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;

                menuActionsBoolean = (menuActions) != (null);

                boolean menuActionsEnableEditMode1 = false;
                if (menuActionsBoolean) {

                    menuActionsEnableEditMode1 = menuActions.enableEditMode();
                }
                return menuActionsEnableEditMode1;
            }
            default: {
            }
        }
        // An unknown source id leaves the long click unhandled.
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time; a null model is still passed on to the action
        // methods.
        cz.elvitro.camelot.models.nodeRowItems.NodeVideoRowItemModel rowItemModel = mRowItemModel;
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;

        // Nothing happens without actions or an isEditMode field. In edit mode the image click
        // calls showVideoPicker, otherwise openVideo, both with the current model.
        if ((menuActions) != (null)) {
            androidx.databinding.ObservableBoolean menuActionsIsEditMode = menuActions.isEditMode;

            if ((menuActionsIsEditMode) != (null)) {

                if (menuActionsIsEditMode.get()) {

                    menuActions.showVideoPicker(rowItemModel);
                }
                else {
                    menuActions.openVideo(rowItemModel);
                }
            }
        }
    }
}
