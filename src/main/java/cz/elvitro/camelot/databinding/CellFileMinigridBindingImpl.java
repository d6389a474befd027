/*
 * Drives one file cell of a mini grid by keeping the three views of cell_file_minigrid in final
 * fields. Each setter call or observable change becomes a bit in mDirtyFlags, and executeBindings
 * pushes only the affected values into the views on the next rebind. The item model's iconImage
 * and backgroundRipple ObservableFields are watched through registration slots 0 and 1, so
 * replacing their content triggers a rebind without a new setItemModel call. Clicks and long
 * clicks reach the listener and the actions object through the two callback fields, which read the
 * current bound values when the event fires.
 */
package cz.elvitro.camelot.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.theme.ThemeManager;

public class CellFileMinigridBindingImpl extends CellFileMinigridBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener, cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.BindableImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback24;

    /**
     * mapBindings collects the layout's three views into an array indexed 0 to 2, which the
     * private constructor unpacks; no included layouts or id-only views are mapped.
     */
    public CellFileMinigridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellFileMinigridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the two observable slots that executeBindings fills with
        // updateRegistration(0, ...) and updateRegistration(1, ...).
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.BindableImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 come back to the callback methods as sourceId; both methods ignore it
        // because each serves only one listener type.
        mCallback23 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        mCallback24 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets up all views, including the
        // click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x40 bit is needed, because every mask tested in executeBindings
                // contains 0x40 and a full rebind passes each check. This also replaces the
                // all-ones start value.
                mDirtyFlags = 0x40L;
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

    /**
     * Routes a variable id to its typed setter. A wrongly typed object fails the cast with
     * ClassCastException, and an unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setOnFileClickListener((cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener) variable);
        }
        else if (21 == variableId) {
            setFileItemModelActions((cz.elvitro.camelot.interfaces.IBaseFileItemModelActions) variable);
        }
        else if (31 == variableId) {
            setItemModel((cz.elvitro.camelot.models.BaseFileItemModel) variable);
        }
        else if (16 == variableId) {
            setTheme((cz.elvitro.camelot.theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnFileClickListener(@Nullable cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener OnFileClickListener) {
        this.mOnFileClickListener = OnFileClickListener;
        synchronized(this) {
            // Sets this listener's dirty bit, reports the property change to observers of this
            // binding, then schedules a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setFileItemModelActions(@Nullable cz.elvitro.camelot.interfaces.IBaseFileItemModelActions FileItemModelActions) {
        this.mFileItemModelActions = FileItemModelActions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setItemModel(@Nullable cz.elvitro.camelot.models.BaseFileItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setTheme(@Nullable cz.elvitro.camelot.theme.ThemeManager Theme) {
        this.mTheme = Theme;
    }

    /**
     * localFieldId matches the slot passed to updateRegistration: 0 is the icon image field and 1
     * is the background ripple field. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelIconImage((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeItemModelBackgroundRipple((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelIconImage(androidx.databinding.ObservableField<android.graphics.Bitmap> ItemModelIconImage, int fieldId) {
        // ObservableField.set notifies with fieldId 0, so only a change of the whole value sets
        // the dirty bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelBackgroundRipple(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ItemModelBackgroundRipple, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on rebind and updates the views from whichever dirty bits were set since the last pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener onFileClickListener = mOnFileClickListener;
        cz.elvitro.camelot.interfaces.IBaseFileItemModelActions fileItemModelActions = mFileItemModelActions;
        cz.elvitro.camelot.models.BaseFileItemModel itemModel = mItemModel;
        float iconPadding = 0f;
        ImageView.ScaleType scaleType = null;
        Bitmap itemModelIconImageGet = null;
        Drawable itemModelBackgroundRippleGet = null;

        // 0x53 combines the full rebind, item model, icon image and ripple bits. The
        // click-listener and actions bits (0x4, 0x8) are in no mask, so setting those objects
        // alone skips every value read; they are only read at click time.
        if ((dirtyFlags & 0x53L) != 0) {

            // Thumbnail-dependent layout depends only on the item model itself. For example,
            // setItemModel sets 0x10, which passes 0x50, 0x51 and 0x52, so padding, scale, bitmap
            // and ripple are all refreshed. An icon image change sets only 0x1, which passes just
            // 0x51.
            if ((dirtyFlags & 0x50L) != 0) {
                boolean itemModelHasThumbnailImage;
                // read itemModel.hasThumbnailImage()
                if (itemModel != null) {
                    itemModelHasThumbnailImage = itemModel.hasThumbnailImage();
                } else {
                    // A null model counts as having no thumbnail, which gives FIT_CENTER and the
                    // half padding.
                    itemModelHasThumbnailImage = false;
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if (itemModelHasThumbnailImage) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                    }
                }
                // icons without a thumbnail get a padding around them
                if (!itemModelHasThumbnailImage) {
                    // With a thumbnail, iconPadding stays 0f, so CENTER_CROP fills the image view
                    // with no inset.
                    iconPadding = mboundView2.getResources().getDimension(R.dimen.halfPadding);
                }
                scaleType = itemModelHasThumbnailImage ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER;
            }

            if ((dirtyFlags & 0x51L) != 0) {
                ObservableField<Bitmap> itemModelIconImage;
                // read itemModel.iconImage
                if (itemModel != null) {
                    itemModelIconImage = itemModel.iconImage;
                } else {
                    itemModelIconImage = null;
                }
                // Moves the slot 0 watch to the current model's field; passing null drops the old
                // registration, so a replaced model no longer triggers rebinds.
                updateRegistration(0, itemModelIconImage);
                if (itemModelIconImage != null) {
                    itemModelIconImageGet = itemModelIconImage.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableField<Drawable> itemModelBackgroundRipple;
                // read itemModel.backgroundRipple
                if (itemModel != null) {
                    itemModelBackgroundRipple = itemModel.backgroundRipple;
                } else {
                    itemModelBackgroundRipple = null;
                }
                updateRegistration(1, itemModelBackgroundRipple);
                if (itemModelBackgroundRipple != null) {
                    itemModelBackgroundRippleGet = itemModelBackgroundRipple.get();
                }
            }
        }
            // Runs only on a full rebind: the background colour comes from the theme current at
            // that moment, and the click handlers are attached once here.
            if ((dirtyFlags & 0x40L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView0,
                        Converters.convertColorToDrawable(ThemeManager.getInstance().getCurrentTheme()
                        .getSecondaryBackgroundColor()));
                this.mboundView0.setOnClickListener(mCallback23);
                this.mboundView0.setOnLongClickListener(mCallback24);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                // A null drawable, from a null model or an empty field, is passed on as the
                // background.
                ViewBindingAdapter.setBackground(this.mboundView1, itemModelBackgroundRippleGet);
            }
            if ((dirtyFlags & 0x50L) != 0) {
                ViewBindingAdapter.setPadding(this.mboundView2, iconPadding);
                this.mboundView2.setScaleType(scaleType);
            }
            if ((dirtyFlags & 0x51L) != 0) {
                // A null model or an empty iconImage field passes null to setBitmap.
                this.mboundView2.setBitmap(itemModelIconImageGet);
            }
    }
    /**
     * Reads the bound model and listener at click time, so the latest setter values are used. With
     * no listener the click does nothing, and a null model is still passed on when a listener
     * exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        cz.elvitro.camelot.models.BaseFileItemModel itemModel = mItemModel;
        cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener onFileClickListener = mOnFileClickListener;
        // onFileClickListener != null
        boolean onFileClickListenerJavaLangObjectNull = false;



        onFileClickListenerJavaLangObjectNull = (onFileClickListener) != (null);
        if (onFileClickListenerJavaLangObjectNull) {


            onFileClickListener.onFileItemModelClick(itemModel);
        }
    }
    /**
     * Uses the actions handler's answer as the long-click result. Without a handler it returns
     * false, so the long press is not consumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        cz.elvitro.camelot.models.BaseFileItemModel itemModel = mItemModel;
        cz.elvitro.camelot.interfaces.IBaseFileItemModelActions fileItemModelActions = mFileItemModelActions;
        // fileItemModelActions != null
        boolean fileItemModelActionsJavaLangObjectNull = false;
        boolean itemModelLongTouchAction = false;



        fileItemModelActionsJavaLangObjectNull = (fileItemModelActions) != (null);
        if (fileItemModelActionsJavaLangObjectNull) {


            itemModelLongTouchAction = fileItemModelActions.longTouchAction(itemModel);
        }
        return itemModelLongTouchAction;
    }
    // bits: 0x1 itemModel.iconImage, 0x2 itemModel.backgroundRipple, 0x4 onFileClickListener,
    // 0x8 fileItemModelActions, 0x10 itemModel, 0x20 theme, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
