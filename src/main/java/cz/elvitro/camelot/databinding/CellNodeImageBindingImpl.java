/*
 * Binds one list cell that shows an image node: a root row with an included separator, an inner
 * row holding included caption and item-action layouts, and an image view. Setting the row model
 * or menu actions raises a bit in mDirtyFlags and asks for a rebind, and a change to any of the
 * model's three observable fields does the same through onFieldChange. executeBindings later takes
 * those bits, reads only the values they cover, pushes them into the views and the included
 * bindings, then runs those bindings. Clicks and long-clicks on the row and image reach
 * menuActions through the two _internalCallback methods, keyed by a numeric source id.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.R;

@SuppressWarnings("unchecked")
public class CellNodeImageBindingImpl extends CellNodeImageBinding  implements cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener, cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: index 0 is the root row, 1 the inner row, 2 the image view, and 3 to
        // 5 the included layouts registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The inner row at slot 1 includes the caption layout (slot 3) and the item-actions layout
        // (slot 4).
        sIncludes.setIncludes(1, 
            new String[] {"layout_node_caption", "layout_node_item_actions"},
            new int[] {3, 4},
            new int[] {R.layout.layout_node_caption, R.layout.layout_node_item_actions});
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {5},
            new int[] {R.layout.layout_list_separator});
        // No view is looked up by id, so only tagged views and includes fill the slots.
        sViewsWithIds = null;
    }
    // bits 0-2: observable fields of rowItemModel, 3: menuActions, 4: rowItemModel, 5: full rebind
    private long mDirtyFlags = -1L;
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
    @Nullable
    private final android.view.View.OnLongClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback53;

    public CellNodeImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the six-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellNodeImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are tracked: the model's scaleType, imageBitmap and tintColor
        // observables, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The bound views' tags are cleared once mapped, and setRootTag marks the root as owned by
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[5];
        // Registering the included binding lets this binding drive it, as executeBindingsOn does
        // at the end of each pass.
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
        mCallback55 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 3);
        mCallback54 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 2);
        mCallback53 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 1);
        // Forces the first full pass, so the background and listeners are set even before any
        // variable is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, yet every mask tested in executeBindings
                // includes 0x20, so all branches run on the next pass.
                mDirtyFlags = 0x20L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any included binding counts, checked in that
            // order.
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
        // Ids 36 and 24 pick the menu-actions and row-model variables; any other id returns false
        // and leaves both untouched. A value of the wrong type fails at the cast.
        if (36 == variableId) {
            setMenuActions((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions) variable);
        }
        else if (24 == variableId) {
            setRowItemModel((cz.elvitro.camelot.models.nodeRowItems.NodeImageRowItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuActions(@Nullable cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions MenuActions) {
        // No equality check: even the same object marks bit 0x8 and schedules a rebind.
        this.mMenuActions = MenuActions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeImageRowItemModel RowItemModel) {
        this.mRowItemModel = RowItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to each included binding so their lifecycle-aware bindings follow the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change matters and a rebind is scheduled; an
        // unknown localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRowItemModelScaleType((androidx.databinding.ObservableField<android.widget.ImageView.ScaleType>) object, fieldId);
            case 1 :
                return onChangeRowItemModelImageBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeRowItemModelTintColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowItemModelScaleType(androidx.databinding.ObservableField<android.widget.ImageView.ScaleType> RowItemModelScaleType, int fieldId) {
        // Only fieldId 0, the id a replaced held value reports, marks the scaleType bit; other
        // property ids are not acted on.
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
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        cz.elvitro.camelot.models.nodeRowItems.NodeImageRowItemModel rowItemModel = mRowItemModel;
        androidx.databinding.ObservableField<android.widget.ImageView.ScaleType> rowItemModelScaleType = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> rowItemModelImageBitmap = null;
        int rowItemModelTintColorGet = 0;
        android.widget.ImageView.ScaleType rowItemModelScaleTypeGet = null;
        androidx.databinding.ObservableInt rowItemModelTintColor = null;
        android.graphics.Bitmap rowItemModelImageBitmapGet = null;

        // 0x37 covers the three field bits, the row-model bit and full rebind; a menuActions-only
        // change (0x8) skips reading the model entirely.
        if ((dirtyFlags & 0x37L) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        if (rowItemModel != null) {
                            // read rowItemModel.scaleType
                            rowItemModelScaleType = rowItemModel.scaleType;
                        }
                        // Re-points listener slot 0 at the current model's observable, or drops it
                        // when the model is null, so later set() calls on it reach onFieldChange.
                        // A null model leaves the pushed scale type and bitmap null and the tint
                        // 0.
                        updateRegistration(0, rowItemModelScaleType);
                        if (rowItemModelScaleType != null) {
                            // read rowItemModel.scaleType.get()
                            rowItemModelScaleTypeGet = rowItemModelScaleType.get();
                        }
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
                // For example, tintColor.set(...) raises only 0x4: 0x37 and 0x34 match, so only
                // the tint is read and setTintColor called, while scale type and bitmap stay
                // untouched.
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
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The theme background and all three listeners are set only on a full pass, so a theme
            // change shows only after invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView0.setOnLongClickListener(mCallback53);
            this.mboundView2.setOnClickListener(mCallback54);
            this.mboundView2.setOnLongClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both included layouts get the same row model and menu actions whenever either
            // variable, or a full pass, is pending.
            this.mboundView11.setRowItemModel(rowItemModel);
            this.mboundView12.setRowItemModel(rowItemModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView11.setMenuActions(menuActions);
            this.mboundView12.setMenuActions(menuActions);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView2.setScaleType(rowItemModelScaleTypeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView2.setTintColor(rowItemModelTintColorGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView2.setBitmap(rowItemModelImageBitmapGet);
        }
        // The included bindings run last, after they have received this pass's variables.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView01);
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
                // menuActions != null
                boolean menuActionsJavaLangObjectNull = (menuActions) != (null);
                if (menuActionsJavaLangObjectNull) {
                    // The enableEditMode result is returned as the long-click's consumed flag;
                    // with no menu actions the press is not consumed. Ids 3 and 1 behave the same.
                    return menuActions.enableEditMode();
                }
                return false;
            }
            case 1: {
                // localize variables for thread safety
                cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
                // menuActions != null
                boolean menuActionsJavaLangObjectNull = (menuActions) != (null);
                if (menuActionsJavaLangObjectNull) {
                    return menuActions.enableEditMode();
                }
                return false;
            }
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuActions
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = null;
        // rowItemModel
        cz.elvitro.camelot.models.nodeRowItems.NodeImageRowItemModel rowItemModel = mRowItemModel;
        // menuActions != null
        boolean menuActionsJavaLangObjectNull = false;
        // menuActions.isEditMode != null
        boolean menuActionsIsEditModeJavaLangObjectNull = false;
        // menuActions.isEditMode.get()
        boolean menuActionsIsEditModeGet = false;
        // menuActions.isEditMode
        androidx.databinding.ObservableBoolean menuActionsIsEditMode = null;

        // Only the image click (id 2) uses this method, so sourceId is not checked.
        menuActions = mMenuActions;
        menuActionsJavaLangObjectNull = (menuActions) != (null);
        if (menuActionsJavaLangObjectNull) {

            menuActionsIsEditMode = menuActions.isEditMode;

            menuActionsIsEditModeJavaLangObjectNull = (menuActionsIsEditMode) != (null);
            if (menuActionsIsEditModeJavaLangObjectNull) {

                menuActionsIsEditModeGet = menuActionsIsEditMode.get();
                // In edit mode the click opens the image picker, otherwise it opens the image;
                // rowItemModel is passed as read and may be null. Nothing happens when menuActions
                // or its isEditMode is null.
                if (menuActionsIsEditModeGet) {

                    menuActions.showImagePicker(rowItemModel);
                }
                else {
                    menuActions.openImage(rowItemModel);
                }
            }
        }
    }
}
