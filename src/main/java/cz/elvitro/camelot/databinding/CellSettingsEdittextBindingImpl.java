/*
 * Binds a SettingsEditTextItemModel to the settings edit-text cell with two-way text. The model's
 * text, title, icon and placeholder flow into the views, and edits in the field flow back into the
 * model's text. Bits in mDirtyFlags record which inputs changed (0x1 text, 0x2 icon, 0x4 title,
 * 0x8 model, 0x10 full rebind), and executeBindings refreshes just those views. The field's text
 * watcher, installed on a full rebind, writes each edit into text, which marks bit 0x1 and
 * schedules another rebind.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.settings.SettingsEditTextItemModel;

public class CellSettingsEdittextBindingImpl extends CellSettingsEdittextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Same five-slot layout as the button cell: 0 row, 1 icon, 2 title, 3 edit field, and 4
        // for the included separator inside the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {4},
            new int[] {R.layout.layout_list_separator});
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
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the edit field. If there is no model, or its text field is
        // null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of settingsItemModel.text.get(): writes the edited text back into the model
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            cz.elvitro.camelot.models.settings.SettingsEditTextItemModel settingsItemModel = mSettingsItemModel;

            // Reads through the local copy of the model, so a concurrent model swap cannot cause a
            // null dereference between the check and the use.
            if (settingsItemModel != null) {
                androidx.databinding.ObservableField<java.lang.String> settingsItemModelText = settingsItemModel.text;
                if (settingsItemModelText != null) {
                    // This set marks bit 0x1 through onChangeSettingsItemModelText. The setText
                    // adapter skips text whose contents are unchanged, which keeps the cursor in
                    // place and avoids firing this listener again.
                    settingsItemModelText.set(textString);
                }
            }
        }
    };

    public CellSettingsEdittextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five slots in the order set up for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellSettingsEdittextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: text, icon and title. The placeholder is read through a getter
        // and is not observed.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[4];
        // Links the separator to this binding so that its rebind requests go through this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.TintedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x10, so the first pass binds every view
        // and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and is part of every mask in executeBindings, so
                // assigning it alone recomputes everything.
                mDirtyFlags = 0x10L;
        }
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
        // Pending work in the included separator also counts as pending for this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted. Other ids return false, and a value of the wrong type
        // fails in the cast.
        if (18 == variableId) {
            setSettingsItemModel((SettingsEditTextItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsItemModel(@Nullable SettingsEditTextItemModel SettingsItemModel) {
        this.mSettingsItemModel = SettingsItemModel;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x1a, 0x1c and 0x18, so a new model refreshes the text,
            // icon, title and hint.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included separator receives the same lifecycle owner.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field indices match the updateRegistration calls: 0 text, 1 icon, 2 title. Returning
        // true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsItemModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSettingsItemModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeSettingsItemModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsItemModelText(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelText, int fieldId) {
        // Only BR._all, which ObservableField.set reports, marks 0x1. This is also the path taken
        // after the user types.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SettingsItemModelIcon, int fieldId) {
        // A BR._all notification for icon marks bit 0x2, which mask 0x1a picks up.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelTitle(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelTitle, int fieldId) {
        // A BR._all notification for title marks bit 0x4, which mask 0x1c picks up.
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
        // Takes and clears the flags in one locked step, so changes made during the pass, such as
        // typing, set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsItemModelPlaceholder = null;
        cz.elvitro.camelot.models.settings.SettingsEditTextItemModel settingsItemModel = mSettingsItemModel;
        int settingsItemModelIconGetValue0JavaLangObjectNullViewGone = 0;
        java.lang.String settingsItemModelTextGet = null;
        java.lang.String settingsItemModelTitleGet = null;
        android.graphics.drawable.Drawable settingsItemModelIconGet = null;

        // 0x1f covers any field bit, the model bit and the full-rebind bit.
        if ((dirtyFlags & 0x1fL) != 0L) {


            if ((dirtyFlags & 0x19L) != 0L) {
                    // read settingsItemModel.text.get()
                    java.lang.String settingsItemModelTextGetValue = null;
                    // read settingsItemModel.text
                    androidx.databinding.ObservableField<java.lang.String> settingsItemModelText = null;

                    if (settingsItemModel != null) {
                        // read settingsItemModel.text
                        settingsItemModelText = settingsItemModel.text;
                    }
                    // Registers local field 0 on the model's text, or unregisters when there is
                    // none, so later edits and set calls reach onFieldChange case 0.
                    updateRegistration(0, settingsItemModelText);


                    if (settingsItemModelText != null) {
                        // read settingsItemModel.text.get()
                        settingsItemModelTextGetValue = settingsItemModelText.get();
                    }

                    settingsItemModelTextGet = settingsItemModelTextGetValue;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {



                    // read settingsItemModel.icon
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> settingsItemModelIcon = null;
                    // read settingsItemModel.icon.get()
                    android.graphics.drawable.Drawable settingsItemModelIconGetValue = null;
                    // read settingsItemModel.icon.get() != null
                    boolean settingsItemModelIconGetValueJavaLangObjectNull = false;

                    if (settingsItemModel != null) {
                        // read settingsItemModel.icon
                        settingsItemModelIcon = settingsItemModel.icon;
                    }
                    updateRegistration(1, settingsItemModelIcon);


                    if (settingsItemModelIcon != null) {
                        // read settingsItemModel.icon.get()
                        settingsItemModelIconGetValue = settingsItemModelIcon.get();
                    }

                    // Example: when icon.get() returns null the flag is false, so the icon view is
                    // GONE with a null drawable; a non-null drawable makes it VISIBLE.
                    settingsItemModelIconGetValueJavaLangObjectNull = (settingsItemModelIconGetValue) != (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(settingsItemModelIconGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read settingsItemModel.icon.get() != null ? View.VISIBLE : View.GONE
                    settingsItemModelIconGetValue0JavaLangObjectNullViewGone = ((settingsItemModelIconGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    settingsItemModelIconGet = settingsItemModelIconGetValue;
            }
            // The title only has its text set. Its visibility is never changed here, so an empty
            // title leaves the view as it was.
            if ((dirtyFlags & 0x1cL) != 0L) {

                    // read settingsItemModel.title
                    androidx.databinding.ObservableField<java.lang.String> settingsItemModelTitle2 = null;
                    // read settingsItemModel.title.get()
                    java.lang.String settingsItemModelTitleGetValue = null;


                    if (settingsItemModel != null) {
                        // read settingsItemModel.title
                        settingsItemModelTitle2 = settingsItemModel.title;
                    }
                    updateRegistration(2, settingsItemModelTitle2);

                    if (settingsItemModelTitle2 != null) {
                        // read settingsItemModel.title.get()
                        settingsItemModelTitleGetValue = settingsItemModelTitle2.get();
                    }

                    settingsItemModelTitleGet = settingsItemModelTitleGetValue;
            }
            // 0x18 means only the model or a full rebind. The placeholder comes from a plain
            // getter, so a placeholder changed on the same model shows only after
            // setSettingsItemModel or invalidateAll. A null model gives a null hint.
            if ((dirtyFlags & 0x18L) != 0L) {
                    if (settingsItemModel != null) {
                        // read settingsItemModel.getPlaceholder()
                        settingsItemModelPlaceholder = settingsItemModel.getPlaceholder();
                    }
            }
        }
        // The background and the text watcher are installed only on a full rebind. The watcher
        // passes null for the before, on and after callbacks and carries only the inverse listener
        // that writes back into text.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.mboundView1.setVisibility(settingsItemModelIconGetValue0JavaLangObjectNullViewGone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, settingsItemModelIconGet);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, settingsItemModelTitleGet);
        }
        // The hint is refreshed only for a new model or a full rebind, under the same 0x18 mask.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.mboundView3.setHint(settingsItemModelPlaceholder);
        }
        // On the first pass, and after a new model, the model's text replaces whatever the field
        // held. A null model or text clears it.
        if ((dirtyFlags & 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, settingsItemModelTextGet);
        }
        // The separator rebinds last and does work only if its own flags are set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
