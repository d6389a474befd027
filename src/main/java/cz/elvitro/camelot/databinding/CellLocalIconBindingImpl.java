/*
 * Binds one local icon cell, holding the four views of cell_local_icon in final fields. The icon
 * model's name and image ObservableFields are watched in slots 0 and 1, and each change sets a bit
 * in mDirtyFlags that executeBindings consumes on the next rebind. The name drives both the label
 * text and its visibility, and the image feeds the image view. Theme colours and the click handler
 * are applied only on a full rebind, and a click is forwarded to the model's onClicked through the
 * single callback field.
 */
package cz.elvitro.camelot.databinding;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cz.elvitro.camelot.theme.ThemeManager;

public class CellLocalIconBindingImpl extends CellLocalIconBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    public CellLocalIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the four views indexed 0 to 3 for the private constructor to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellLocalIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved for the name and image fields that executeBindings
        // registers.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.BindableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId, which the click method does not need because it
        // serves only this view.
        mCallback84 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so this bit alone refreshes
                // all views and reattaches the click handler.
                mDirtyFlags = 0x8L;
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
     * Only id 29 is accepted. Any other id returns false without touching state, and a wrongly
     * typed object fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setIconModel((cz.elvitro.camelot.models.localIcons.LocalIconItemBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIconModel(@Nullable cz.elvitro.camelot.models.localIcons.LocalIconItemBase IconModel) {
        this.mIconModel = IconModel;
        synchronized(this) {
            // Bit 0x4 falls in both the 0xd and 0xe masks, so the name and image are re-read and
            // re-registered for the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the name field and slot 1 the image field, matching the updateRegistration
        // calls; returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIconModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIconModelImage((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconModelName(androidx.databinding.ObservableField<java.lang.String> IconModelName, int fieldId) {
        // Only whole-value notifications, fieldId 0 as sent by ObservableField.set, mark the name
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconModelImage(androidx.databinding.ObservableField<android.graphics.Bitmap> IconModelImage, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and clearing under the lock keeps any change made during this pass for a
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconModelNameBooleanIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String iconModelNameGet = null;
        cz.elvitro.camelot.models.localIcons.LocalIconItemBase iconModel = mIconModel;
        Bitmap iconModelImageGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the full rebind, model and name bits. For example, a name change sets
            // 0x1, which passes 0xd but not 0xe, so only the label updates. An image change sets
            // 0x2 and updates only the bitmap.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> iconModelName;
                // read iconModel.name
                if (iconModel != null) {
                    iconModelName = iconModel.name;
                } else {
                    iconModelName = null;
                }
                updateRegistration(0, iconModelName);
                if (iconModelName != null) {
                    iconModelNameGet = iconModelName.get();
                }

                // TextUtils.isEmpty treats null and the empty string alike, so a null model, a
                // null field or an empty name all hide the label with GONE, which frees its space.
                boolean iconModelNameBooleanIsEmpty = TextUtils.isEmpty(iconModelNameGet);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (iconModelNameBooleanIsEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read android.text.TextUtils.isEmpty(iconModel.name.get()) ? View.GONE : View.VISIBLE
                iconModelNameBooleanIsEmptyViewVISIBLEViewGONE = iconModelNameBooleanIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Bitmap> iconModelImage;
                // read iconModel.image
                if (iconModel != null) {
                    iconModelImage = iconModel.image;
                } else {
                    iconModelImage = null;
                }
                updateRegistration(1, iconModelImage);
                if (iconModelImage != null) {
                    iconModelImageGet = iconModelImage.get();
                }
            }
        }
            // Theme values are read from ThemeManager's current theme only here, so they reflect
            // the theme at the last full rebind; mboundView1 gets the theme's ripple as its
            // background.
            if ((dirtyFlags & 0x8L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView0,
                        Converters.convertColorToDrawable(ThemeManager.getInstance().getCurrentTheme()
                        .getSecondaryBackgroundColor()));
                this.mboundView0.setOnClickListener(mCallback84);
                ViewBindingAdapter.setBackground(this.mboundView1,
                        ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            }
            if ((dirtyFlags & 0xeL) != 0) {
                this.mboundView2.setBitmap(iconModelImageGet);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // Visibility is set before the text; with an empty name the text is still written,
                // but the view stays gone.
                this.mboundView3.setVisibility(iconModelNameBooleanIsEmptyViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.mboundView3, iconModelNameGet);
            }
    }
    /**
     * Reads the model at click time; with no model bound, the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        cz.elvitro.camelot.models.localIcons.LocalIconItemBase iconModel = mIconModel;
        // iconModel != null
        boolean iconModelJavaLangObjectNull = false;



        iconModelJavaLangObjectNull = (iconModel) != (null);
        if (iconModelJavaLangObjectNull) {


            iconModel.onClicked();
        }
    }
    // bits: 0x1 iconModel.name, 0x2 iconModel.image, 0x4 iconModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
