/*
 * Drives an image button from CamelotViewModelBase: hasCamelotButton decides whether the
 * FrameLayout root is shown, camelotButtonIcon supplies the image, and taps go to
 * camelotButtonSingleTap and camelotButtonLongTap. A separate boolean sets the root's bottom
 * padding to zero or to the bottom toolbar height. Setters and change callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings snapshots and clears them and updates only the
 * views whose bits are set. Bits are 0x1 hasCamelotButton, 0x2 view model, 0x4 padding flag, 0x8
 * icon and 0x10 full invalidation.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCamelotButtonBindingImpl extends LayoutCamelotButtonBinding  implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener, cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback18;

    public LayoutCamelotButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the FrameLayout root, 1 the image button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCamelotButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 is the hasCamelotButton ObservableBoolean, 1 the view model.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        mCallback18 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings and is the only bit that attaches
                // the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is viewModelBase and 12 is disableBottomPadding, matching the ids passed to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setViewModelBase((cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase) variable);
        }
        else if (12 == variableId) {
            // The cast unboxes, so the value must be a non-null Boolean.
            setDisableBottomPadding((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelBase(@Nullable cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase ViewModelBase) {
        // Moving the slot-1 registration to the new view model lets its property notifications
        // reach onChangeViewModelBase.
        updateRegistration(1, ViewModelBase);
        this.mViewModelBase = ViewModelBase;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setDisableBottomPadding(boolean disableBottomPadding) {
        this.mDisableBottomPadding = disableBottomPadding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBaseHasCamelotButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBase((cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBaseHasCamelotButton(androidx.databinding.ObservableBoolean ViewModelBaseHasCamelotButton, int fieldId) {
        // ObservableBoolean reports each change with BR._all, so every change of hasCamelotButton
        // marks bit 0x1.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBase(cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase ViewModelBase, int fieldId) {
        // BR._all marks the whole view model dirty, while id 35, the camelotButtonIcon property,
        // sets only 0x8; that passes the 0x1a mask but not 0x13, so only the image is redrawn.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // camelotButtonIcon changed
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
        // Copying and clearing under the lock keeps changes made during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase viewModelBase = mViewModelBase;
        boolean viewModelBaseHasCamelotButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelBaseHasCamelotButton = null;
        boolean disableBottomPadding = mDisableBottomPadding;
        int viewModelBaseHasCamelotButtonViewVISIBLEViewGone = 0;
        android.graphics.drawable.Drawable viewModelBaseCamelotButtonIcon = null;
        float disableBottomPaddingMboundView0GetResourcesGetDimensionDimenBottomToolbarHeightMboundView0Float0 = 0;

        // 0x1b joins hasCamelotButton, view model, icon and full invalidation, which are the
        // inputs read from the view model.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x13 limits the visibility work to hasCamelotButton, view-model or full changes; an
            // icon-only change skips it.
            if ((dirtyFlags & 0x13L) != 0) {


                    if (viewModelBase != null) {
                        // read viewModelBase.hasCamelotButton
                        viewModelBaseHasCamelotButton = viewModelBase.hasCamelotButton;
                    }
                // Follows the current ObservableBoolean so later changes to it trigger
                // onFieldChange; a null drops the listener.
                updateRegistration(0, viewModelBaseHasCamelotButton);


                    // A missing view model or flag reads as false, which hides the button.
                    if (viewModelBaseHasCamelotButton != null) {
                        // read viewModelBase.hasCamelotButton.get()
                        viewModelBaseHasCamelotButtonGet = viewModelBaseHasCamelotButton.get();
                    }
                // 0x100 and 0x80 only note the branch taken in the local copy.
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelBaseHasCamelotButtonGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModelBase.hasCamelotButton.get() ? View.VISIBLE : View.GONE
                    viewModelBaseHasCamelotButtonViewVISIBLEViewGone = ((viewModelBaseHasCamelotButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a means an icon, view-model or full change re-reads the icon through
            // getCamelotButtonIcon.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelBase != null) {
                        // read viewModelBase.camelotButtonIcon
                        viewModelBaseCamelotButtonIcon = viewModelBase.getCamelotButtonIcon();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                // 0x40 and 0x20 are local branch markers only. Example: true gives a padding of 0,
                // and false gives R.dimen.bottomToolbarHeight converted to pixels by the root's
                // resources.
                if(disableBottomPadding) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read disableBottomPadding ? 0.f : mboundView0.getResources().getDimension(R.dimen.bottomToolbarHeight)
                disableBottomPaddingMboundView0GetResourcesGetDimensionDimenBottomToolbarHeightMboundView0Float0 = ((disableBottomPadding) ? (0) : (mboundView0.getResources().getDimension(cz.elvitro.camelot.R.dimen.bottomToolbarHeight)));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null icon, as when no view model is set, clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelBaseCamelotButtonIcon);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers, so
        // the first pass sets them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView1.setOnLongClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView0.setVisibility(viewModelBaseHasCamelotButtonViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, disableBottomPaddingMboundView0GetResourcesGetDimensionDimenBottomToolbarHeightMboundView0Float0);
        }
    }
    /**
     * Ignores sourceId and the clicked view; with no view model set, a tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase viewModelBase = mViewModelBase;
        // viewModelBase != null
        boolean viewModelBaseJavaLangObjectNull = false;



        // The field was read once into a local, so a concurrent setViewModelBase cannot null it
        // between this check and the call.
        viewModelBaseJavaLangObjectNull = (viewModelBase) != (null);
        if (viewModelBaseJavaLangObjectNull) {
            viewModelBase.camelotButtonSingleTap();
        }
    }
    /**
     * Returns the view model's result, which decides whether the long press is consumed; with no
     * view model it returns false, so the press is not consumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase viewModelBase = mViewModelBase;
        // viewModelBase != null
        boolean viewModelBaseJavaLangObjectNull = false;



        viewModelBaseJavaLangObjectNull = (viewModelBase) != (null);
        if (viewModelBaseJavaLangObjectNull) {
            return viewModelBase.camelotButtonLongTap();
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
