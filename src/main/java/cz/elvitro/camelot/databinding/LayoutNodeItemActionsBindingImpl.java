/*
 * Binds a row of action controls for a node item. The first image button shows the model's
 * complementary icon, is visible only when the model reports a complementary action, takes its
 * enabled state from complementaryEnabled, and sends clicks to complementaryAction. The second
 * button sends clicks to contextAction, and an image view gets a tint from the current theme.
 * Setters and observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * re-reads only the chains whose bits are set, re-registering slot 0 (complementaryEnabled) and
 * slot 1 (the model).
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.generated.callback.OnClickListener;

/**
 * Bit map of mDirtyFlags: 0x1 is complementaryEnabled, 0x2 the model object, 0x4 menuActions, 0x8
 * rowItemModel and 0x10 the full refresh from invalidateAll.
 */
public class LayoutNodeItemActionsBindingImpl extends LayoutNodeItemActionsBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageButton mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageButton mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutNodeItemActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at index 0 and the three child views at 1 to 3, all found by
        // tag since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutNodeItemActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for complementaryEnabled and 1 for the model.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.TintedImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.TintedImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 2);
        mCallback38 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask in executeBindings. It is also the only bit that
                // attaches the two click listeners and the theme tint, so those are set only on
                // the first bind or after invalidateAll.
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
            // Bit 0x4 is in no mask of executeBindings. The action object is used only on click,
            // where mMenuActions is read fresh, so changing it updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase RowItemModel) {
        this.mRowItemModel = RowItemModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19 and 0x1a, so a new row item re-reads both the enabled flag
            // and the model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the complementaryEnabled boolean and slot 1 the model object; unknown slots
        // return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRowItemModelComplementaryEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRowItemModelGetModel((cz.elvitro.camelot.models.NodeDataItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowItemModelComplementaryEnabled(androidx.databinding.ObservableBoolean RowItemModelComplementaryEnabled, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the flag dirty; property-specific
        // notifications return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModel(cz.elvitro.camelot.models.NodeDataItemModel RowItemModelGetModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving while views are updated set
            // new bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable rowItemModelGetModelComplementaryIconDrawable = null;
        int rowItemModelGetModelHasComplementaryActionMboundView1AndroidVisibilityGone = 0;
        androidx.databinding.ObservableBoolean rowItemModelComplementaryEnabled = null;
        cz.elvitro.camelot.models.NodeDataItemModel rowItemModelGetModel = null;
        boolean rowItemModelComplementaryEnabledGet = false;
        boolean rowItemModelGetModelHasComplementaryAction = false;
        cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase rowItemModel = mRowItemModel;

        // 0x1b is the union of 0x19 and 0x1a. Example: only the model fires, setting 0x2; 0x2 &
        // 0x19 is 0, so the enabled flag is not re-read, while 0x2 & 0x1a is nonzero, so the icon
        // and visibility are recomputed.
        if ((dirtyFlags & 0x1bL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {

                        if (rowItemModel != null) {
                            // read rowItemModel.complementaryEnabled
                            rowItemModelComplementaryEnabled = rowItemModel.complementaryEnabled;
                        }
                        // Null is registered too, dropping any listener left on slot 0 from a
                        // previous row item.
                        updateRegistration(0, rowItemModelComplementaryEnabled);


                        if (rowItemModelComplementaryEnabled != null) {
                            // read rowItemModel.complementaryEnabled.get()
                            rowItemModelComplementaryEnabledGet = rowItemModelComplementaryEnabled.get();
                        }
                }

                if ((dirtyFlags & 0x1aL) != 0) {

                        if (rowItemModel != null) {
                            // read rowItemModel.getModel()
                            rowItemModelGetModel = rowItemModel.getModel();
                        }
                        // Re-registers slot 1 on the current model, so a replaced model stops
                        // reporting to this binding.
                        updateRegistration(1, rowItemModelGetModel);


                        // With no row item or no model, hasComplementaryAction stays false and the
                        // drawable stays null, so the button ends up GONE with no icon.
                        if (rowItemModelGetModel != null) {
                            // read rowItemModel.getModel().hasComplementaryAction()
                            rowItemModelGetModelHasComplementaryAction = rowItemModelGetModel.hasComplementaryAction();
                            // read rowItemModel.getModel().getComplementaryIconDrawable()
                            rowItemModelGetModelComplementaryIconDrawable = rowItemModelGetModel.getComplementaryIconDrawable();
                        }

                        if((dirtyFlags & 0x1aL) != 0) {
                            if(rowItemModelGetModelHasComplementaryAction) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                    // read rowItemModel.getModel().hasComplementaryAction() ? View.VISIBLE : View.GONE
                    rowItemModelGetModelHasComplementaryActionMboundView1AndroidVisibilityGone = (rowItemModelGetModelHasComplementaryAction) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }
        // Only the full-refresh bit reaches this block, so listeners and tint are applied once per
        // invalidateAll. A later theme change is not picked up by partial rebinds.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback38);
            this.mboundView2.setOnClickListener(mCallback39);
            // setImageTintList exists only from API 21, so on older builds the image view keeps
            // its untinted image.
            if(getBuildSdkInt() >= 21) {
                // The current theme's secondary background color is wrapped into a single-color
                // ColorStateList for the tint.
                this.mboundView3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor()));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility and drawable are written together because both come from the same model
            // read under mask 0x1a.
            this.mboundView1.setVisibility(rowItemModelGetModelHasComplementaryActionMboundView1AndroidVisibilityGone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, rowItemModelGetModelComplementaryIconDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The default is false, so with a null row item or a null flag the button is disabled.
            this.mboundView1.setEnabled(rowItemModelComplementaryEnabledGet);
        }
    }
    // callback impl
    @Override public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 for the first
        // image button and 2 for the second.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // rowItemModel
                cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase rowItemModel = mRowItemModel;
                // menuActions
                cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
                // menuActions != null
                boolean menuActionsJavaLangObjectNull = false;



                // Fields are read at click time, so the latest objects are used. With no action
                // object the click is dropped, but a null row item is passed through.
                menuActionsJavaLangObjectNull = (menuActions) != (null);
                if (menuActionsJavaLangObjectNull) {




                    menuActions.complementaryAction(rowItemModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // rowItemModel
                cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase rowItemModel = mRowItemModel;
                // menuActions != null
                boolean menuActionsJavaLangObjectNull = false;
                // menuActions
                cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;



                menuActionsJavaLangObjectNull = (menuActions) != (null);
                if (menuActionsJavaLangObjectNull) {




                    // The second button always forwards here; no enabled or visibility state is
                    // bound to it.
                    menuActions.contextAction(rowItemModel);
                }
                break;
            }
        }
    }
}
