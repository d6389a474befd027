/*
 * Keeps the views of a file-list header in step with four bound values (a file list view model, an
 * item detail view model, a file item model and a searched-item flag), and sends two button clicks
 * back to those view models. Each setter or observed-field change ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose masks share a bit with them. Bit 0x100, set by invalidateAll, is in every
 * mask and forces a full pass. That pass includes the theme backgrounds and click listeners, which
 * no other bit touches.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.R;

/**
 * Implements the callback listener interface so both header buttons share one click entry point,
 * _internalCallbackOnClick, keyed by source id.
 */
public class LayoutFileListHeaderBindingImpl extends LayoutFileListHeaderBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gets no included layouts and no views mapped by id only.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x100. Bit map: 0x1 fileList, 0x2 itemDetail, 0x4
     * itemDescription, 0x8 fullPath, 0x10 showFullPath, 0x20 model, 0x40 isSearchedItem, 0x80
     * fileList field 14, 0x100 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView3;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageButton mboundView4;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageButton mboundView5;
    /**
     * Plain view whose only binding is the secondary theme background colour, applied on full
     * rebinds.
     */
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    /**
     * mCallback60 (source id 1) goes on mboundView4 and mCallback61 (source id 2) on mboundView5;
     * both forward to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * Maps the seven views of the inflated layout, indices 0 to 6, and hands them to the private
     * constructor.
     */
    public LayoutFileListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFileListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots, matching cases 0 to 4 of onFieldChange: fileList,
        // itemDetail and the model's three observable fields.
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field, so the tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.styleables.TintedImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cz.elvitro.camelot.views.styleables.TintedImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback60 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        // Created before invalidateAll so the first binding pass, which runs under bit 0x100, has
        // them to install.
        mCallback61 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x100 alone matches every mask in
                // executeBindings, so all views are recomputed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit awaits executeBindings, which resets mDirtyFlags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 19 fileList, 10 itemDetail, 15 model, 11 isSearchedItem. Any
        // other id returns false.
        if (19 == variableId) {
            setFileList((cz.elvitro.camelot.viewmodels.files.FileListViewModel) variable);
        }
        else if (10 == variableId) {
            setItemDetail((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModel) variable);
        }
        else if (15 == variableId) {
            setModel((cz.elvitro.camelot.models.BaseFileItemModel) variable);
        }
        else if (11 == variableId) {
            setIsSearchedItem((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFileList(@Nullable cz.elvitro.camelot.viewmodels.files.FileListViewModel FileList) {
        // Moves listener slot 0 to this view model so its property changes arrive through
        // onFieldChange. A null argument just drops the listener.
        updateRegistration(0, FileList);
        this.mFileList = FileList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setItemDetail(@Nullable cz.elvitro.camelot.viewmodels.files.ItemDetailViewModel ItemDetail) {
        // Slot 1 observes itemDetail, but bit 0x2 matches no mask in executeBindings; mItemDetail
        // is read only when the second button is clicked.
        updateRegistration(1, ItemDetail);
        this.mItemDetail = ItemDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable cz.elvitro.camelot.models.BaseFileItemModel Model) {
        // The model itself gets no listener slot. Its three observable fields are registered to
        // slots 2 to 4 during executeBindings, so replacing the model moves those registrations on
        // the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsSearchedItem(boolean IsSearchedItem) {
        // Bit 0x40 drives only the visibility of mboundView5.
        this.mIsSearchedItem = IsSearchedItem;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot the observable was registered in. Returning true marks a
        // rebind as needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFileList((cz.elvitro.camelot.viewmodels.files.FileListViewModel) object, fieldId);
            case 1 :
                return onChangeItemDetail((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModel) object, fieldId);
            case 2 :
                return onChangeModelItemDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelFullPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelShowFullPath((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFileList(cz.elvitro.camelot.viewmodels.files.FileListViewModel FileList, int fieldId) {
        // Field id 0 marks the whole view model as changed and sets the same bit as setFileList.
        // Field id 14 sets 0x80, which refreshes only the layout state icon (mask 0x181), not the
        // button's visibility (mask 0x101).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetail(cz.elvitro.camelot.viewmodels.files.ItemDetailViewModel ItemDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of the three model-field handlers maps a change to its own bit (0x4, 0x8, 0x10), so
     * only the one dependent view is refreshed.
     */
    private boolean onChangeModelItemDescription(androidx.databinding.ObservableField<java.lang.String> ItemDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFullPath(androidx.databinding.ObservableField<java.lang.String> FullPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowFullPath(androidx.databinding.ObservableBoolean ShowFullPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock. A change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the bound values once so every branch below works on one consistent snapshot.
        cz.elvitro.camelot.viewmodels.files.FileListViewModel fileList = mFileList;
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModel itemDetail = mItemDetail;
        cz.elvitro.camelot.models.BaseFileItemModel model = mModel;
        boolean isSearchedItem = mIsSearchedItem;

        java.lang.String modelItemDescription = null;
        int fileListLayoutStateIconVisibleAndroidViewViewVISIBLEViewGONE = 0;
        boolean fileListLayoutStateIconInt0 = false;
        int isSearchedItemViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelItemDescription1 = null;
        int modelShowFullPathViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable fileListLayoutStateIcon = null;
        java.lang.String modelFullPath = null;
        boolean modelShowFullPath = false;
        android.graphics.drawable.Drawable keyIsNullModelEncryptionKeyIsNullModelEncryptionKey2Drawable = null;
        java.lang.Object modelEncryptionKey = null;
        int keyIsNullModelEncryptionKeyInt0DrawableIdIcShieldFull = 0;
        androidx.databinding.ObservableField<java.lang.String> modelFullPath11 = null;
        androidx.databinding.ObservableBoolean modelShowFullPath1 = null;
        boolean keyIsNullModelEncryptionKey = false;


        // File list block, run on 0x1, 0x80 or 0x100. Example: after invalidateAll dirtyFlags is
        // 0x100, 0x100 & 0x181 is nonzero, and the icon is read.
        if ((dirtyFlags & 0x181L) != 0) {


            // Visibility depends only on whether fileList is null, so it is recomputed for 0x1 or
            // 0x100 but not for 0x80 alone.
            if ((dirtyFlags & 0x101L) != 0) {
                        // read fileList != null
                        fileListLayoutStateIconInt0 = (fileList) != (null);
                    if ((dirtyFlags & 0x101L) != 0) {
                        if(fileListLayoutStateIconInt0) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read fileList != null ? View.VISIBLE : View.GONE
                        fileListLayoutStateIconVisibleAndroidViewViewVISIBLEViewGONE = ((fileListLayoutStateIconInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // With a null fileList the icon stays null, so the button is both hidden and
                // cleared of its image.
                if (fileList != null) {
                    // read fileList.getLayoutStateIcon()
                    fileListLayoutStateIcon = fileList.getLayoutStateIcon();
                }
        }
        // Model block, run when the model is replaced (0x20), when one of its fields changes (0x4,
        // 0x8, 0x10) or on a full rebind.
        if ((dirtyFlags & 0x13cL) != 0) {


            if ((dirtyFlags & 0x120L) != 0) {
                    // A null model leaves the key null, which selects the empty shield.
                    if (model != null) {
                        // read model.encryptionKey
                        modelEncryptionKey = model.getEncryptionKey();
                    }

                    // read model.encryptionKey == null
                    keyIsNullModelEncryptionKey = (modelEncryptionKey) == (null);
                if((dirtyFlags & 0x120L) != 0) {
                    if(keyIsNullModelEncryptionKey) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read model.encryptionKey == null ? @drawable/ic_shield_empty : @drawable/ic_shield_full
                    keyIsNullModelEncryptionKeyInt0DrawableIdIcShieldFull = ((keyIsNullModelEncryptionKey) ? (R.drawable.ic_shield_empty) : (R.drawable.ic_shield_full));
                    // A null key gives ic_shield_empty, any other value ic_shield_full; the
                    // resource is resolved against mboundView1.
                    keyIsNullModelEncryptionKeyIsNullModelEncryptionKey2Drawable = getDrawableFromResource(this.mboundView1, keyIsNullModelEncryptionKeyInt0DrawableIdIcShieldFull);
                } else {
                    keyIsNullModelEncryptionKeyIsNullModelEncryptionKey2Drawable = null;
                }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (model != null) {
                        // read model.itemDescription
                        modelItemDescription1 = model.itemDescription;
                    }
                    // Registers the current description field to slot 2 each time this branch
                    // runs, replacing the previous one. Passing null when the model is null drops
                    // the listener, so the old model's description no longer marks this binding.
                    updateRegistration(2, modelItemDescription1);


                    if (modelItemDescription1 != null) {
                        // read model.itemDescription.get()
                        modelItemDescription = modelItemDescription1.get();
                    }
                }
            if ((dirtyFlags & 0x128L) != 0) {

                    if (model != null) {
                        // read model.fullPath
                        modelFullPath11 = model.fullPath;
                    }
                    // Slot 3 is re-pointed the same way for fullPath; a null model or field leaves
                    // the text null.
                    updateRegistration(3, modelFullPath11);


                    if (modelFullPath11 != null) {
                        // read model.fullPath.get()
                        modelFullPath = modelFullPath11.get();
                    }
                }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (model != null) {
                        // read model.showFullPath
                        modelShowFullPath1 = model.showFullPath;
                    }
                    // Slot 4 observes showFullPath. A null model or field leaves the flag false,
                    // which hides mboundView3 with GONE.
                    updateRegistration(4, modelShowFullPath1);


                    if (modelShowFullPath1 != null) {
                        // read model.showFullPath.get()
                        modelShowFullPath = modelShowFullPath1.get();
                    }
                    if ((dirtyFlags & 0x130L) != 0) {
                        if(modelShowFullPath) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read model.showFullPath ? View.VISIBLE : View.GONE
                        modelShowFullPathViewVISIBLEViewGONE = ((modelShowFullPath) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // true shows mboundView5 with VISIBLE and false hides it with GONE.
        if ((dirtyFlags & 0x140L) != 0) {


                // read isSearchedItem ? View.VISIBLE : View.GONE
                isSearchedItemViewGONEViewVISIBLE = ((isSearchedItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x140L) != 0) {
                if(isSearchedItem) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Theme colours are read only here, under 0x100, so a theme change reaches these
            // backgrounds only after invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getTertiaryBackgroundColor()));
            // Listeners are installed only on full rebinds. They read mFileList and mItemDetail at
            // click time, so swapping a view model needs no reinstall.
            this.mboundView4.setOnClickListener(mCallback60);
            this.mboundView5.setOnClickListener(mCallback61);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor()));
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Each view is written only when its own mask matches. Example: a fullPath change
            // (0x8) skips this line and updates only mboundView3's text below.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, keyIsNullModelEncryptionKeyIsNullModelEncryptionKey2Drawable);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelItemDescription);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            // Visibility and text of mboundView3 use separate masks (0x130 and 0x128), so either
            // can change without touching the other.
            this.mboundView3.setVisibility(modelShowFullPathViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelFullPath);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.mboundView4.setVisibility(fileListLayoutStateIconVisibleAndroidViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The mask includes 0x80, so a field-14 change on fileList swaps the icon without
            // recomputing the button's visibility.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, fileListLayoutStateIcon);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.mboundView5.setVisibility(isSearchedItemViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemDetail != null
        boolean itemDetailJavaLangObjectNull = false;
        // itemDetail
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModel itemDetail = mItemDetail;
        // fileList != null
        boolean fileListJavaLangObjectNull = false;
        // fileList
        cz.elvitro.camelot.viewmodels.files.FileListViewModel fileList = mFileList;


        // Source ids match those given to mCallback60 (1, mboundView4) and mCallback61 (2,
        // mboundView5). A null view model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // fileList != null
                fileListJavaLangObjectNull = (fileList) != (null);
                if (fileListJavaLangObjectNull) {




                    fileList.layoutChangeAction();
                }
                break;
            }
            case 2: {
                // itemDetail != null
                itemDetailJavaLangObjectNull = (itemDetail) != (null);
                if (itemDetailJavaLangObjectNull) {




                    itemDetail.goToFolderAction();
                }
                break;
            }
        }
    }

}
