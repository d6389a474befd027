/*
 * Binds a layout of a frame holding two image buttons to a FileListViewModel and a bottom-padding
 * flag, using the Android data binding pattern. Setters and observable-change callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * clears them and updates only the views whose bits are set: the frame's visibility and bottom
 * padding, the second button's cut-or-copy drawable and, on full invalidation, both click
 * listeners. Clicks come back through generated OnClickListener objects into
 * _internalCallbackOnClick, which forwards source 1 or 2 to the view model when one is set.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.R;

public class LayoutCopypasteButtonBindingImpl extends LayoutCopypasteButtonBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to collect, only
     * the three tagged views.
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
    private final android.widget.FrameLayout mboundView0;
    /**
     * The first button uses callback source 1, which forwards to copyPasteCancelTap.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    /**
     * The second button uses callback source 2, which forwards to copyPasteActionTap, and shows
     * the cut or copy drawable.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    /**
     * Both callbacks are created once in the constructor. Their ids, 1 and 2, select the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public LayoutCopypasteButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views indexed 0 to 2, which the private constructor
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCopypasteButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots, ids 0, 1 and 2, used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageButton) bindings[2];
        this.mboundView2.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback57 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        mCallback58 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because the first executeBindings attaches them
        // under the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the field's all-ones start value. 0x10
                // is part of every mask tested in executeBindings (0x18, 0x15, 0x16 and 0x10), so
                // every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The derived bits 0x200 and 0x400 are only set on a
            // local copy and never reach this field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 12 and 23 are the variable ids for this layout. Any other id returns false, telling
        // the caller the variable is not part of this layout.
        boolean variableSet = true;
        // disableBottomPadding
        if (12 == variableId) {
            // The value for id 12 must be a non-null Boolean, because it is unboxed into the
            // boolean setter.
            setDisableBottomPadding((java.lang.Boolean) variable);
        }
        // fileListViewModel
        else if (23 == variableId) {
            setFileListViewModel((cz.elvitro.camelot.viewmodels.files.FileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDisableBottomPadding(boolean DisableBottomPadding) {
        this.mDisableBottomPadding = DisableBottomPadding;
        synchronized(this) {
            // Bit 0x8 feeds only the 0x18 mask, so this setter changes only the bottom padding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setFileListViewModel(@Nullable cz.elvitro.camelot.viewmodels.files.FileListViewModel FileListViewModel) {
        // Moves the observer in slot 2 onto the new model, so the model's whole-object change
        // notifications reach onChangeFileListViewModel.
        updateRegistration(2, FileListViewModel);
        this.mFileListViewModel = FileListViewModel;
        synchronized(this) {
            // 0x4 is part of both the 0x15 and 0x16 masks, so swapping the model re-reads its
            // visibility flag and its button type.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is hasCopyPasteButton, 1 is
        // copyPasteButtonType and 2 is the model. Returning true tells the base class to schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFileListViewModelHasCopyPasteButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFileListViewModelCopyPasteButtonType((androidx.databinding.ObservableField<cz.elvitro.camelot.viewmodels.files.FileListViewModel.CopyPasteButtonType>) object, fieldId);
            case 2 :
                return onChangeFileListViewModel((cz.elvitro.camelot.viewmodels.files.FileListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFileListViewModelHasCopyPasteButton(androidx.databinding.ObservableBoolean FileListViewModelHasCopyPasteButton, int fieldId) {
        // Setting an ObservableBoolean notifies with BR._all, so each set marks bit 0x1.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileListViewModelCopyPasteButtonType(androidx.databinding.ObservableField<cz.elvitro.camelot.viewmodels.files.FileListViewModel.CopyPasteButtonType> FileListViewModelCopyPasteButtonType, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileListViewModel(cz.elvitro.camelot.viewmodels.files.FileListViewModel FileListViewModel, int fieldId) {
        // Only a whole-object notifyChange on the model marks it dirty. A change notification for
        // one specific property returns false and triggers nothing.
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
            // The read and reset happen under one lock, so a change arriving while views are
            // updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean disableBottomPadding = false;
        cz.elvitro.camelot.viewmodels.files.FileListViewModel fileListViewModel = null;
        int fileListViewModelHasCopyPasteButtonViewVISIBLEViewGONE = 0;

        disableBottomPadding = mDisableBottomPadding;
        fileListViewModel = mFileListViewModel;
        // 0x18 is the padding bit 0x8 combined with the invalidate-all bit 0x10.
        boolean JavaDataBinding = (dirtyFlags & 0x18L) != 0;
        float JavaDisableBottomPadding1900 = 0f;
        // For example, true gives a padding of 0, while false gives the bottomToolbarHeight
        // dimension converted to pixels by getDimension.
        if (JavaDataBinding) {

                // read disableBottomPadding ? 0 : @dimen/bottomToolbarHeight
            JavaDisableBottomPadding1900 = ((disableBottomPadding) ? (0f) : (mboundView0.getResources().getDimension(R.dimen.bottomToolbarHeight)));
        }
        // 0x15 combines 0x1 (hasCopyPasteButton), 0x4 (the model) and 0x10 (invalidate all).
        long JavafileListViewModelHasCopyPasteButtonViewVISIBLEViewGONE = (dirtyFlags & 0x15L);
        if (JavafileListViewModelHasCopyPasteButtonViewVISIBLEViewGONE != 0) {
            androidx.databinding.ObservableBoolean fileListViewModelHasCopyPasteButton = null;

            if (fileListViewModel != null) {
                // read fileListViewModel.hasCopyPasteButton
                fileListViewModelHasCopyPasteButton = fileListViewModel.hasCopyPasteButton;
            }
            // Re-points slot 0 at the current ObservableBoolean, or unregisters it when there is
            // no model. With no model, the frame becomes GONE.
            updateRegistration(0, fileListViewModelHasCopyPasteButton);
            boolean fileListViewModelHasCopyPasteButtonGet = false;
            if (fileListViewModelHasCopyPasteButton != null) {
                fileListViewModelHasCopyPasteButtonGet = fileListViewModelHasCopyPasteButton.get();
            }
            fileListViewModelHasCopyPasteButtonViewVISIBLEViewGONE = ((fileListViewModelHasCopyPasteButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x16 combines 0x2 (copyPasteButtonType), 0x4 (the model) and 0x10 (invalidate all).
        long JavaCopyPasteButtonTypeEqualsCUT = (dirtyFlags & 0x16L);
        boolean fileListViewModelCopyPasteButtonTypeEqualsCUT = false;
        android.graphics.drawable.Drawable fileListViewModelCopyPasteButtonTypeEqualsCUTMboundView2AndroidDrawableImgCopypasteCopyMboundView2AndroidDrawableImgCopypasteCut = null;
        if (JavaCopyPasteButtonTypeEqualsCUT != 0) {
            androidx.databinding.ObservableField<cz.elvitro.camelot.viewmodels.files.FileListViewModel.CopyPasteButtonType> fileListViewModelCopyPasteButtonType = null;

            if (fileListViewModel != null) {
                // read fileListViewModel.copyPasteButtonType
                fileListViewModelCopyPasteButtonType = fileListViewModel.copyPasteButtonType;
            }
            // Re-points slot 1 at the current field. A missing model or a null field value
            // compares unequal to CUT, which selects img_copypaste_copy.
            updateRegistration(1, fileListViewModelCopyPasteButtonType);

            // read fileListViewModel.copyPasteButtonType == CUT
            fileListViewModelCopyPasteButtonTypeEqualsCUT = (fileListViewModelCopyPasteButtonType != null ? fileListViewModelCopyPasteButtonType.get() : null) == cz.elvitro.camelot.viewmodels.files.FileListViewModel.CopyPasteButtonType.CUT;
                if((dirtyFlags & 0x16L) != 0) {
                    if(fileListViewModelCopyPasteButtonTypeEqualsCUT) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                        // read fileListViewModel.copyPasteButtonType == CUT ? @drawable/img_copypaste_cut : @drawable/img_copypaste_copy
                fileListViewModelCopyPasteButtonTypeEqualsCUTMboundView2AndroidDrawableImgCopypasteCopyMboundView2AndroidDrawableImgCopypasteCut = ((fileListViewModelCopyPasteButtonTypeEqualsCUT) ? (getDrawableFromResource(mboundView2, R.drawable.img_copypaste_cut)) : (getDrawableFromResource(mboundView2, R.drawable.img_copypaste_copy)));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView0.setVisibility(fileListViewModelHasCopyPasteButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, JavaDisableBottomPadding1900);
        }
        // Listeners are attached only on full invalidation. They read mFileListViewModel at click
        // time, so a model swap needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback57);
            this.mboundView2.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, fileListViewModelCopyPasteButtonTypeEqualsCUTMboundView2AndroidDrawableImgCopypasteCopyMboundView2AndroidDrawableImgCopypasteCut);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fileListViewModel
        cz.elvitro.camelot.viewmodels.files.FileListViewModel fileListViewModel = mFileListViewModel;
        // fileListViewModel != null
        boolean fileListViewModelJavaLangObjectNull = false;



        // The sourceId is the id given when the callback was built. A null model makes either
        // click a no-op, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // fileListViewModel != null
                fileListViewModelJavaLangObjectNull = (fileListViewModel) != (null);
                // fileListViewModel != null
                if (fileListViewModelJavaLangObjectNull) {


                    fileListViewModel.copyPasteCancelTap();
                }
                break;
            }
            case 2: {
                // fileListViewModel != null
                fileListViewModelJavaLangObjectNull = (fileListViewModel) != (null);
                // fileListViewModel != null
                if (fileListViewModelJavaLangObjectNull) {


                    fileListViewModel.copyPasteActionTap();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileListViewModel.hasCopyPasteButton
        flag 1 (0x2L): fileListViewModel.copyPasteButtonType
        flag 2 (0x4L): fileListViewModel
        flag 3 (0x8L): disableBottomPadding
        flag 4 (0x10L): invalidate all
        flag 9 (0x200L): fileListViewModel.copyPasteButtonType != CUT
        flag 10 (0x400L): fileListViewModel.copyPasteButtonType == CUT
    flag mapping end*/
}
