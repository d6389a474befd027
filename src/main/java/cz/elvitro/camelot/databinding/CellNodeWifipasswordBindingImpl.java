/*
 * Binds a Wi-Fi password row model and a menu-actions object to a row layout: an SSID text view, a
 * QR-code image, two included child bindings (caption and item actions) and an included separator.
 * Setters and observed-field callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears those bits and updates just the views whose masks
 * match. The row model's qrCodeBitmap and ssidText fields are observed through local field slots 0
 * and 1, while menuActions and the row model itself are pushed down to the child bindings. Long
 * presses on three views all route through one callback that asks menuActions to enable edit mode.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the long-click Listener so the wrapper listeners built in the constructor can call
 * back into _internalCallbackOnLongClick with their own source id.
 */
public class CellNodeWifipasswordBindingImpl extends CellNodeWifipasswordBinding implements cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 root LinearLayout, 1 inner LinearLayout, 2 text view, 3 image
        // view, 4 and 5 the caption and item-actions includes, 6 the separator include; the
        // constructor reads these same indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The separator layout is included directly under the root (index 0) and lands in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {6},
            new int[] {cz.elvitro.camelot.R.layout.layout_list_separator});
        // Caption and item-actions layouts sit inside the inner LinearLayout (index 1) and land in
        // slots 4 and 5, in that order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_node_caption", "layout_node_item_actions"},
            new int[] {4, 5},
            new int[] {cz.elvitro.camelot.R.layout.layout_node_caption,
                cz.elvitro.camelot.R.layout.layout_node_item_actions});
        // No views are looked up by id; every bound view comes from the slot array.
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
    @NonNull
    private final cz.elvitro.camelot.views.BindableImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback13;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback11;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback12;

    public CellNodeWifipasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a seven-element array with the views and
        // included bindings described by sIncludes, which the private constructor then unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellNodeWifipasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved, matching updateRegistration ids 0 (qrCodeBitmap
        // field) and 1 (ssidText field) in executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[6];
        // Each include is registered as contained, so it belongs to this binding; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cz.elvitro.camelot.databinding.LayoutNodeCaptionBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (cz.elvitro.camelot.databinding.LayoutNodeItemActionsBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.BindableImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Associates this binding with the root view so the static bind(View) lookup can find it
        // again.
        setRootTag(root);
        // listeners
        mCallback13 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 3);
        // The source ids are 1 for the root, 2 for the inner layout and 3 for the image, judging
        // by where executeBindings attaches each listener; mCallback13 above carries id 3.
        mCallback11 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 1);
        mCallback12 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 2);
        // Leaves only bit 0x10 set, and every mask in executeBindings includes it, so the first
        // pass reads all model values and attaches background and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone is enough because each mask contains it,
                // e.g. 0x19 = 0x10 | 0x8 | 0x1.
                mDirtyFlags = 0x10L;
        }
                mboundView11.invalidateAll();
                // The includes are invalidated too, so a full refresh reaches caption, actions and
                // separator before one rebind is requested.
                mboundView12.invalidateAll();                mboundView01.invalidateAll();        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported while any bit of this binding or of any of the three
            // includes is still set.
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
        // Ids 36 and 24 are the same ones notified by setMenuActions and setRowItemModel; an
        // unknown id leaves state untouched and returns false.
        if (36 == variableId) {
            setMenuActions((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions) variable);
        }
        else if (24 == variableId) {
            setRowItemModel((cz.elvitro.camelot.models.nodeRowItems.NodeWiFiPasswordRowItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuActions(@Nullable cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions MenuActions) {
        // menuActions is stored without updateRegistration, so only reassigning it (not changes
        // inside it) marks 0x4; executeBindings then forwards it to both includes.
        this.mMenuActions = MenuActions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeWiFiPasswordRowItemModel RowItemModel) {
        // The row model itself is not observed; bit 0x8 makes executeBindings re-read its
        // qrCodeBitmap and ssidText fields and move the listeners onto them, so swapping models
        // switches observation to the new fields.
        this.mRowItemModel = RowItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is handed to each include so their bindings follow this row's
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the QR bitmap field, 1 for
        // the SSID field; any other slot is ignored and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRowItemModelQrCodeBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeRowItemModelSsidText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowItemModelQrCodeBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> RowItemModelQrCodeBitmap, int fieldId) {
        // Returning true tells the base class a rebind is needed; only fieldId 0 does so here,
        // marking 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelSsidText(androidx.databinding.ObservableField<java.lang.String> RowItemModelSsidText, int fieldId) {
        // Same rule as the bitmap handler, but marks 0x2 so only the SSID text is refreshed.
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
        // Bits are snapshotted and cleared under the lock, so changes arriving during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass works on one consistent set of values even if a
        // setter runs meanwhile.
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        android.graphics.Bitmap rowItemModelQrCodeBitmapGet = null;
        cz.elvitro.camelot.models.nodeRowItems.NodeWiFiPasswordRowItemModel rowItemModel = mRowItemModel;
        java.lang.String rowItemModelSsidTextGet = null;
        int rowItemModelQrCodeBitmapGetBooleanViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> rowItemModelSsidText = null;
        boolean rowItemModelQrCodeBitmapGetBoolean = false;
        androidx.databinding.ObservableField<android.graphics.Bitmap> rowItemModelQrCodeBitmap = null;

        // 0x1b covers bitmap, SSID, row model and full refresh; a change of menuActions alone
        // (0x4) skips every model read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 means the bitmap field changed, the row model changed, or a full refresh is
            // running.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (rowItemModel != null) {
                        // read rowItemModel.qrCodeBitmap
                        rowItemModelQrCodeBitmap = rowItemModel.qrCodeBitmap;
                    }
                    // Called even when the field is null so the previous model's bitmap field is
                    // unregistered; with a null row model the image ends up GONE and its bitmap
                    // null.
                    updateRegistration(0, rowItemModelQrCodeBitmap);


                    if (rowItemModelQrCodeBitmap != null) {
                        // read rowItemModel.qrCodeBitmap.get()
                        rowItemModelQrCodeBitmapGet = rowItemModelQrCodeBitmap.get();
                    }


                    // read rowItemModel.qrCodeBitmap.get() != null
                    rowItemModelQrCodeBitmapGetBoolean = (rowItemModelQrCodeBitmapGet) != (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(rowItemModelQrCodeBitmapGetBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read rowItemModel.qrCodeBitmap.get() != null ? View.VISIBLE : View.GONE
                    rowItemModelQrCodeBitmapGetBooleanViewGONEViewVISIBLE = ((rowItemModelQrCodeBitmapGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x1a means the SSID field changed, the row model changed, or a full refresh is
            // running; a null model or field leaves the text null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (rowItemModel != null) {
                        // read rowItemModel.ssidText
                        rowItemModelSsidText = rowItemModel.ssidText;
                    }
                    // Re-registering slot 1 moves the listener from the old ssidText field to the
                    // current one.
                    updateRegistration(1, rowItemModelSsidText);


                    if (rowItemModelSsidText != null) {
                        // read rowItemModel.ssidText.get()
                        rowItemModelSsidTextGet = rowItemModelSsidText.get();
                    }
            }
        }
        // Theme background and long-click listeners are applied only on a full refresh, so a theme
        // change reaches this row only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView0.setOnLongClickListener(mCallback11);
            this.mboundView1.setOnLongClickListener(mCallback12);
            this.mboundView3.setOnLongClickListener(mCallback13);
        }
        // 0x18: the row model is pushed to both includes on a model swap or full refresh, not when
        // only its observed fields change.
        if ((dirtyFlags & 0x18L) != 0) {

                this.mboundView11.setRowItemModel(rowItemModel);
                this.mboundView12.setRowItemModel(rowItemModel);
        }
        // 0x14: menuActions reaches the includes when it is reassigned or on a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {

                this.mboundView11.setMenuActions(menuActions);
                this.mboundView12.setMenuActions(menuActions);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowItemModelSsidTextGet);
        }
        // Example: setting the bitmap field to null fires slot 0, dirty 0x1 passes the 0x19 mask,
        // visibility becomes GONE and setBitmap(null) runs; a non-null bitmap makes the image
        // VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(rowItemModelQrCodeBitmapGetBooleanViewGONEViewVISIBLE);
            this.mboundView3.setBitmap(rowItemModelQrCodeBitmapGet);
        }
        // Included bindings run last, after they have received the model and actions set above.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuActions != null
        boolean menuActionsJavaLangObjectNull = false;
        // menuActions
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        // menuActions != null ? menuActions.enableEditMode() : false
        boolean menuActionsEnableEditModeMenuActionsJavaLangObjectNullBoolean = false;

        // All three source ids behave the same: with no menuActions the long press returns false
        // and is not consumed; otherwise the result of enableEditMode decides.
        switch(sourceId) {
            case 1: {
                // menuActions != null
                menuActionsJavaLangObjectNull = (menuActions) != (null);
                // menuActions != null ? menuActions.enableEditMode() : false
                menuActionsEnableEditModeMenuActionsJavaLangObjectNullBoolean = ((menuActionsJavaLangObjectNull) ? (menuActions.enableEditMode()) : (false));
                return menuActionsEnableEditModeMenuActionsJavaLangObjectNullBoolean;
            }
            case 2: {
                // menuActions != null
                menuActionsJavaLangObjectNull = (menuActions) != (null);
                // menuActions != null ? menuActions.enableEditMode() : false
                menuActionsEnableEditModeMenuActionsJavaLangObjectNullBoolean = ((menuActionsJavaLangObjectNull) ? (menuActions.enableEditMode()) : (false));
                return menuActionsEnableEditModeMenuActionsJavaLangObjectNullBoolean;
            }
            case 3: {
                // menuActions != null
                menuActionsJavaLangObjectNull = (menuActions) != (null);
                // menuActions != null ? menuActions.enableEditMode() : false
                menuActionsEnableEditModeMenuActionsJavaLangObjectNullBoolean = ((menuActionsJavaLangObjectNull) ? (menuActions.enableEditMode()) : (false));
                return menuActionsEnableEditModeMenuActionsJavaLangObjectNullBoolean;
            }
        }
        // A source id other than 1, 2 or 3 is not consumed.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowItemModel.qrCodeBitmap
        flag 1 (0x2L): rowItemModel.ssidText
        flag 2 (0x4L): menuActions
        flag 3 (0x8L): rowItemModel
        flag 4 (0x10L): null
        flag 5 (0x20L): rowItemModel.qrCodeBitmap.get() != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): rowItemModel.qrCodeBitmap.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
