/*
 * Binds one settings row to a SettingsTextItemModel: an icon, a title, a text value and a detail
 * arrow, with a click on the whole row forwarded to the model. Setting the model, or a change in
 * its observable text, detailAction, icon or title field, sets a bit in mDirtyFlags.
 * executeBindings then takes and clears the bits, re-reads just the dirty fields and updates the
 * matching views. The arrow is shown, and the row made clickable, only while detailAction holds a
 * non-null Runnable; a click then calls the model's onRowClick. Bit 0x20 marks a full refresh that
 * also applies the theme ripple and arrow tint, and the included separator binding is invalidated
 * and executed with this one.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellSettingsTextBindingImpl extends CellSettingsTextBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    /**
     * One separator layout is included under root index 0 and fills bindings slot 5, the last of
     * the six slots passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {5},
            new int[] {cz.elvitro.camelot.R.layout.layout_list_separator});
        // No view is looked up by id, so there is no id-to-slot map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutListSeparatorBinding mboundView01;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageView mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    public CellSettingsTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array: views 0 to 4 and the separator binding in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellSettingsTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 registration slots: text (0), detailAction (1), icon (2) and title (3), matching
        // onFieldChange.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[5];
        // Registers the separator binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.TintedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so it can be found from the view.
        setRootTag(root);
        // listeners
        mCallback79 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        // The callback must exist before the first pass, because executeBindings attaches it to
        // the root under mask 0x32.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20, the full-refresh bit, which is in every field mask. For example,
                // 0x20 & 0x31 = 0x20, so all four fields are re-read.
                mDirtyFlags = 0x20L;
        }
        // The separator child is invalidated as well; its work runs through executeBindingsOn.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set or the separator has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 reaches setSettingsItemModel; any other id changes nothing and
        // returns false.
        if (18 == variableId) {
            setSettingsItemModel((cz.elvitro.camelot.models.settings.SettingsTextItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in all four field masks (0x31, 0x32, 0x34, 0x38), so a new or null model
     * re-reads every field and moves every listener slot.
     */
    public void setSettingsItemModel(@Nullable cz.elvitro.camelot.models.settings.SettingsTextItemModel settingsItemModel) {
        this.mSettingsItemModel = settingsItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded to the included separator.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots return false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsItemModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSettingsItemModelDetailAction((androidx.databinding.ObservableField<java.lang.Runnable>) object, fieldId);
            case 2 :
                return onChangeSettingsItemModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeSettingsItemModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsItemModelText(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelText, int fieldId) {
        // Only field id 0, reported by ObservableField on set, marks the text as dirty (bit 0x1).
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeSettingsItemModelDetailAction(androidx.databinding.ObservableField<java.lang.Runnable> SettingsItemModelDetailAction, int fieldId) {
        // detailAction changes set bit 0x2, which also drives clickability and the arrow's
        // visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeSettingsItemModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SettingsItemModelIcon, int fieldId) {
        // Icon changes set bit 0x4, picked up by mask 0x34.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeSettingsItemModelTitle(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelTitle, int fieldId) {
        // Title changes set bit 0x8, picked up by mask 0x38.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so changes arriving during this pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsItemModelTitleGet = null;
        java.lang.String settingsItemModelTextGet = null;
        cz.elvitro.camelot.models.settings.SettingsTextItemModel settingsItemModel = mSettingsItemModel;
        int mboundView1VISIBLEMboundView1GONE = 0;
        androidx.databinding.ObservableField<java.lang.Runnable> settingsItemModelDetailAction = null;
        boolean settingsItemModelDetailActionGetJavaLangObjectNull = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> settingsItemModelIcon = null;
        boolean settingsItemModelIconGetJavaLangObjectNull = false;
        java.lang.Runnable settingsItemModelDetailActionGet = null;
        int mboundView4VISIBLEMboundView4GONE = 0;
        androidx.databinding.ObservableField<java.lang.String> settingsItemModelTitle = null;
        android.graphics.drawable.Drawable settingsItemModelIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> settingsItemModelText = null;

        // 0x3f is the union of all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers text (0x1), model (0x10) and full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.text
                        settingsItemModelText = settingsItemModel.text;
                    }
                    // Moves listener slot 0 to the current text field, or clears it when that
                    // field is null.
                    updateRegistration(0, settingsItemModelText);


                    if (settingsItemModelText != null) {
                        // read settingsItemModel.text.get()
                        settingsItemModelTextGet = settingsItemModelText.get();
                    }
            }
            // 0x32 covers detailAction (0x2), model and full refresh.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.detailAction
                        settingsItemModelDetailAction = settingsItemModel.detailAction;
                    }
                    updateRegistration(1, settingsItemModelDetailAction);


                    if (settingsItemModelDetailAction != null) {
                        // read settingsItemModel.detailAction.get()
                        settingsItemModelDetailActionGet = settingsItemModelDetailAction.get();
                    }


                    // read (settingsItemModel.detailAction.get()) != (null)
                    settingsItemModelDetailActionGetJavaLangObjectNull = (settingsItemModelDetailActionGet) != (null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(settingsItemModelDetailActionGetJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (settingsItemModel.detailAction.get()) != (null) ? View.VISIBLE : View.GONE
                    mboundView4VISIBLEMboundView4GONE = ((settingsItemModelDetailActionGetJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x34 covers icon (0x4), model and full refresh.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.icon
                        settingsItemModelIcon = settingsItemModel.icon;
                    }
                    updateRegistration(2, settingsItemModelIcon);


                    if (settingsItemModelIcon != null) {
                        // read settingsItemModel.icon.get()
                        settingsItemModelIconGet = settingsItemModelIcon.get();
                    }


                    // read (settingsItemModel.icon.get()) != (null)
                    settingsItemModelIconGetJavaLangObjectNull = (settingsItemModelIconGet) != (null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(settingsItemModelIconGetJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (settingsItemModel.icon.get()) != (null) ? View.VISIBLE : View.GONE
                    mboundView1VISIBLEMboundView1GONE = ((settingsItemModelIconGetJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x38 covers title (0x8), model and full refresh.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.title
                        settingsItemModelTitle = settingsItemModel.title;
                    }
                    updateRegistration(3, settingsItemModelTitle);


                    if (settingsItemModelTitle != null) {
                        // read settingsItemModel.title.get()
                        settingsItemModelTitleGet = settingsItemModelTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Ripple and arrow tint are read from the current theme only on full refresh, not on
            // field changes.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            // setImageTintList exists from API 21; on older builds the arrow keeps its default
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.mboundView4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getSecondaryTextColor()));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Attaches the row callback and sets the row's clickable state to whether detailAction
            // is present, so rows without an action do not react to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback79, settingsItemModelDetailActionGetJavaLangObjectNull);
            this.mboundView4.setVisibility(mboundView4VISIBLEMboundView4GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // For example, with only bit 0x8 set, 0x8 & 0x34 = 0, so the icon is left as it was.
            this.mboundView1.setVisibility(mboundView1VISIBLEMboundView1GONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, settingsItemModelIconGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, settingsItemModelTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The text value goes to the second text view, and the title to the first.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, settingsItemModelTextGet);
        }
        // Runs the separator's pending bindings after this binding's own views are updated.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int __sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // settingsItemModel
        cz.elvitro.camelot.models.settings.SettingsTextItemModel settingsItemModel = mSettingsItemModel;
        // settingsItemModel != null
        boolean settingsItemModelJavaLangObjectNull = false;



        // mCallback79 is the only callback, with id 1, so __sourceId is not checked. With no
        // model, a click does nothing.
        settingsItemModelJavaLangObjectNull = (settingsItemModel) != (null);
        if (settingsItemModelJavaLangObjectNull) {

            settingsItemModel.onRowClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsItemModel.text
        flag 1 (0x2L): settingsItemModel.detailAction
        flag 2 (0x4L): settingsItemModel.icon
        flag 3 (0x8L): settingsItemModel.title
        flag 4 (0x10L): settingsItemModel
        flag 5 (0x20L): null
    flag mapping end*/
}
