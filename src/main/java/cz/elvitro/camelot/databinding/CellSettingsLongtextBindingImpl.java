/*
 * Binds one long-text settings row to a SettingsLongTextItemModel. The model's title, icon,
 * isEditable and text observables drive a title row, an icon and an edit field, and text typed
 * into the field flows back into model.text. Changes are recorded as bits in mDirtyFlags by
 * setSettingsItemModel, invalidateAll or the per-field observers reached through onFieldChange.
 * executeBindings later consumes those bits, re-reads only the affected fields and updates only
 * the matching views. An included list separator binding is kept in step for invalidation, pending
 * checks, lifecycle owner and execution.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellSettingsLongtextBindingImpl extends CellSettingsLongtextBinding  {

    /**
     * Slot 0, the root, contains one included layout_list_separator, whose binding lands at index
     * 5 of the six-entry array that mapBindings builds.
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
            new int[] { cz.elvitro.camelot.R.layout.layout_list_separator});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included separator. The type is nullable, but invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings call it without a null check, so
     * they expect the include to be present.
     */
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutListSeparatorBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageView mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView3;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit field's text changes. It copies the current text into
        // settingsItemModel.text only when both the model and its text field exist, so typing into
        // a row without a model leaves nothing changed. The write makes the text observable report
        // a change, which sets bit 0x1 and schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of settingsItemModel.text.get()
            //         is settingsItemModel.text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // settingsItemModel != null
            boolean settingsItemModelJavaLangObjectNull = false;
            // settingsItemModel
            cz.elvitro.camelot.models.settings.SettingsLongTextItemModel settingsItemModel = mSettingsItemModel;
            // settingsItemModel.text != null
            boolean settingsItemModelTextJavaLangObjectNull = false;
            // settingsItemModel.text
            androidx.databinding.ObservableField<java.lang.String> settingsItemModelText = null;



            settingsItemModelJavaLangObjectNull = (settingsItemModel) != (null);
            if (settingsItemModelJavaLangObjectNull) {




                settingsItemModelText = settingsItemModel.text;

                settingsItemModelTextJavaLangObjectNull = (settingsItemModelText) != (null);
                if (settingsItemModelTextJavaLangObjectNull) {




                    settingsItemModelText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Entry point for an inflated root. mapBindings walks the view tree and returns the six views
     * and include bindings in the index order that the private constructor reads.
     */
    public CellSettingsLongtextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellSettingsLongtextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, 0 to 3, for text, icon, isEditable and title, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's lookup tag is cleared once it has been found, and setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.TintedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings also runs the background and
        // text-watcher step that only bit 0x20 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone matches every mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38), so any earlier partial bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        // The separator is invalidated too, because its bindings run inside this binding's pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included separator also counts, since that work only runs through
        // executeBindingsOn at the end of this binding's pass.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the only id accepted, and it routes to setSettingsItemModel. That method's cast
        // throws ClassCastException for an object of another type. Any other id returns false and
        // leaves state unchanged.
        if (18 == variableId) {
            setSettingsItemModel((cz.elvitro.camelot.models.settings.SettingsLongTextItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingsItemModel(@Nullable cz.elvitro.camelot.models.settings.SettingsLongTextItemModel settingsItemModel) {
        this.mSettingsItemModel = settingsItemModel;
        synchronized(this) {
            // Bit 0x10 is part of all four field masks. A new model, or null, therefore makes the
            // next pass re-read every field and move each observer registration to the new model's
            // observables.
            mDirtyFlags |= 0x10L;
        }
        // Lets outside listeners on property 18 see the model swap.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included separator gets the same owner, so its lifecycle-aware bindings follow this
        // row.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 text, 1
        // icon, 2 isEditable, 3 title. Each handler sets only its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsItemModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSettingsItemModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeSettingsItemModelIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSettingsItemModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsItemModelText(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelText, int fieldId) {
        // fieldId 0 is what a plain value change on these observables reports. Any other id leaves
        // the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SettingsItemModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelIsEditable(androidx.databinding.ObservableBoolean SettingsItemModelIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelTitle(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsItemModelTextGet = null;
        cz.elvitro.camelot.models.settings.SettingsLongTextItemModel settingsItemModel = mSettingsItemModel;
        android.graphics.drawable.Drawable settingsItemModelIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> settingsItemModelText = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> settingsItemModelIcon = null;
        int settingsItemModelIconViewGONEViewVISIBLE = 0;
        int settingsItemModelTitleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean settingsItemModelIsEditable = null;
        androidx.databinding.ObservableField<java.lang.String> settingsItemModelTitle = null;
        boolean settingsItemModelTitleJavaLangObjectNull = false;
        java.lang.String settingsItemModelTitleGet = null;
        boolean settingsItemModelIsEditableGet = false;
        boolean settingsItemModelIconJavaLangObjectNull = false;

        // Bits are 0x1 text, 0x2 icon, 0x4 isEditable, 0x8 title, 0x10 model replaced and 0x20
        // full invalidate, and 0x3f covers all of them. Each block below runs when its field bit,
        // the model bit or the full bit is set. For example, a lone text change (0x1) matches only
        // 0x31.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.text
                        settingsItemModelText = settingsItemModel.text;
                    }
                    // Called even when the field is null, so a slot still watching an old model's
                    // observable is re-pointed or released. Without it, edits to the old model
                    // would keep marking this row dirty.
                    updateRegistration(0, settingsItemModelText);


                    if (settingsItemModelText != null) {
                        // read settingsItemModel.text.get()
                        settingsItemModelTextGet = settingsItemModelText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.icon
                        settingsItemModelIcon = settingsItemModel.icon;
                    }
                    updateRegistration(1, settingsItemModelIcon);


                    if (settingsItemModelIcon != null) {
                        // read settingsItemModel.icon.get()
                        settingsItemModelIconGet = settingsItemModelIcon.get();
                    }


                    // A null drawable hides the icon with GONE, and any drawable makes it VISIBLE.
                    // A null drawable also covers the cases of a null model and a null icon field.
                    settingsItemModelIconJavaLangObjectNull = (settingsItemModelIconGet) != (null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(settingsItemModelIconJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                }
                        // read settingsItemModel.icon == null ? View.GONE : View.VISIBLE
                        settingsItemModelIconViewGONEViewVISIBLE = ((settingsItemModelIconJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.isEditable
                        settingsItemModelIsEditable = settingsItemModel.isEditable;
                    }
                    updateRegistration(2, settingsItemModelIsEditable);


                    // A null model or missing isEditable field leaves the value false, so the edit
                    // field ends up disabled.
                    if (settingsItemModelIsEditable != null) {
                        // read settingsItemModel.isEditable.get()
                        settingsItemModelIsEditableGet = settingsItemModelIsEditable.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.title
                        settingsItemModelTitle = settingsItemModel.title;
                    }
                    updateRegistration(3, settingsItemModelTitle);


                    // A null title, for example after setting a null model, yields GONE. That
                    // later hides the whole mboundView1 container rather than only blanking the
                    // title text.
                    if (settingsItemModelTitle != null) {
                        // read settingsItemModel.title.get()
                        settingsItemModelTitleGet = settingsItemModelTitle.get();
                    }


                    // read settingsItemModel.title.get() != null
                    settingsItemModelTitleJavaLangObjectNull = (settingsItemModelTitleGet) != (null);


                    if((dirtyFlags & 0x38L) != 0) {
                        if(settingsItemModelTitleJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // read settingsItemModel.title.get() == null ? View.GONE : View.VISIBLE
                    settingsItemModelTitleViewGONEViewVISIBLE = ((settingsItemModelTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // This step runs only on bit 0x20. The ripple comes from the theme that was current at
            // construction or at the last invalidateAll, so a later theme switch shows only after
            // invalidateAll. The watcher that feeds mboundView4androidTextAttrChanged is attached
            // here once rather than on every pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Views are written only for blocks whose mask matched this pass. The default values
            // left in locals for skipped blocks are never applied.
            this.mboundView1.setVisibility(settingsItemModelTitleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, settingsItemModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView2.setVisibility(settingsItemModelIconViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, settingsItemModelIconGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView4.setEnabled(settingsItemModelIsEditableGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null model or null text field passes null here, which empties the edit field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, settingsItemModelTextGet);
        }
        // The separator's pending bindings run last, inside this pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
