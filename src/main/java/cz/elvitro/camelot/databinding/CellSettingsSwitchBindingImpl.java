/*
 * Binds one settings row (icon, title and on/off switch) to a SettingsBoolItemModel, and writes
 * the switch's checked state back into the model's value. Setting the model, or a change in its
 * observable icon, title or value field, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the fields whose bits are set,
 * and pushes them to the views. The full-refresh bit 0x10 also applies the theme ripple background
 * and installs the switch's write-back listener. The included separator layout is a child binding
 * that is invalidated, given the lifecycle owner and executed together with this one.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellSettingsSwitchBindingImpl extends CellSettingsSwitchBinding  {

    /**
     * One included layout, the separator, sits under root view index 0 and fills bindings slot 4,
     * the last of the five slots that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 5 must match the view count passed to mapBindings in the constructor, or
        // slot 4 would not exist.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {4},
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
    private final cz.elvitro.camelot.views.styleables.StyleableSwitch mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes, once executeBindings has installed it
        // under bit 0x10, and copies isChecked() into the model's value. If the model or its value
        // is null, the user's toggle is kept only on the view.
        @Override
        public void onChange() {
            // Inverse of settingsItemModel.value.get()
            //         is settingsItemModel.value.set((androidx.databinding.ObservableBoolean) java.lang.Boolean)
            boolean settingsItemModelValueGet = mboundView3.isChecked();
            // settingsItemModel != null
            boolean settingsItemModelJavaLangObjectNull = false;
            // settingsItemModel.value
            androidx.databinding.ObservableBoolean settingsItemModelValue = null;
            // settingsItemModel
            cz.elvitro.camelot.models.settings.SettingsBoolItemModel settingsItemModel = mSettingsItemModel;



            // The same boolean is reused for both null checks: first the model, then its value
            // field.
            settingsItemModelJavaLangObjectNull = (settingsItemModel) != (null);
            if (settingsItemModelJavaLangObjectNull) {


                settingsItemModelValue = settingsItemModel.value;

                settingsItemModelJavaLangObjectNull = (settingsItemModelValue) != (null);
                if (settingsItemModelJavaLangObjectNull) {




                    // If the value actually changes, the ObservableBoolean notifies the listener
                    // registered in slot 2, so flag 0x4 is set and the next pass calls setChecked
                    // with the value the switch already shows.
                    settingsItemModelValue.set(((boolean) (settingsItemModelValueGet)));
                }
            }
        }
    };

    public CellSettingsSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 5-slot array with the tagged views and
        // the included separator binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellSettingsSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable registration slots: icon (0), title (1) and value (2),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[4];
        // Registers the separator binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.TintedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableSwitch) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding so it can later be found from the view.
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x10, the full-refresh bit, which is part of every mask
                // in executeBindings. For example, 0x10 & 0x19 = 0x10, which is nonzero, so icon,
                // title and value are all re-read.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too; its pending work runs through executeBindingsOn at the end
        // of this binding's pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local dirty bit is set or the separator child still has pending
            // bindings.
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
        // Only variable id 18 is routed to setSettingsItemModel. Any other id changes nothing and
        // reports false.
        if (18 == variableId) {
            setSettingsItemModel((cz.elvitro.camelot.models.settings.SettingsBoolItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x8, which is in all three field masks (0x19, 0x1a, 0x1c), so
     * the next pass re-reads icon, title and value and moves their listener registrations to the
     * new model's fields. A null model is allowed: the icon is then hidden, the title is set to
     * null and the switch is unchecked.
     */
    public void setSettingsItemModel(@Nullable cz.elvitro.camelot.models.settings.SettingsBoolItemModel settingsItemModel) {
        this.mSettingsItemModel = settingsItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so that the included separator uses the same one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsItemModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeSettingsItemModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSettingsItemModelValue((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsItemModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SettingsItemModelIcon, int fieldId) {
        // Only field id 0, which ObservableField and ObservableBoolean report on set, marks the
        // icon as dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeSettingsItemModelTitle(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelTitle, int fieldId) {
        // Title change maps to bit 0x2, picked up by mask 0x1a.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeSettingsItemModelValue(androidx.databinding.ObservableBoolean SettingsItemModelValue, int fieldId) {
        // Value change maps to bit 0x4, picked up by mask 0x1c.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsItemModelTitleGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> settingsItemModelIcon = null;
        int mboundView1VISIBLEMboundView1GONE = 0;
        androidx.databinding.ObservableBoolean settingsItemModelValue = null;
        android.graphics.drawable.Drawable settingsItemModelIconGet = null;
        boolean settingsItemModelIconGetJavaLangObjectNull = false;
        boolean settingsItemModelValueGet = false;
        androidx.databinding.ObservableField<java.lang.String> settingsItemModelTitle = null;
        cz.elvitro.camelot.models.settings.SettingsBoolItemModel settingsItemModel = mSettingsItemModel;

        // 0x1f is the union of all five flags; the model's fields are read only if at least one is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers icon (0x1), model (0x8) and full refresh (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.icon
                        settingsItemModelIcon = settingsItemModel.icon;
                    }
                    // Moves listener slot 0 onto the current icon field, or clears it when that
                    // field is null, so the old model's icon no longer triggers rebinds.
                    updateRegistration(0, settingsItemModelIcon);


                    if (settingsItemModelIcon != null) {
                        // read settingsItemModel.icon.get()
                        settingsItemModelIconGet = settingsItemModelIcon.get();
                    }


                    // read (settingsItemModel.icon.get()) != (null)
                    settingsItemModelIconGetJavaLangObjectNull = (settingsItemModelIconGet) != (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(settingsItemModelIconGetJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (settingsItemModel.icon.get()) != (null) ? View.VISIBLE : View.GONE
                    mboundView1VISIBLEMboundView1GONE = ((settingsItemModelIconGetJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1a covers title (0x2), model (0x8) and full refresh (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.title
                        settingsItemModelTitle = settingsItemModel.title;
                    }
                    updateRegistration(1, settingsItemModelTitle);


                    if (settingsItemModelTitle != null) {
                        // read settingsItemModel.title.get()
                        settingsItemModelTitleGet = settingsItemModelTitle.get();
                    }
            }
            // 0x1c covers value (0x4), model (0x8) and full refresh (0x10). With a null model,
            // settingsItemModelValueGet stays false.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.value
                        settingsItemModelValue = settingsItemModel.value;
                    }
                    updateRegistration(2, settingsItemModelValue);


                    if (settingsItemModelValue != null) {
                        // read settingsItemModel.value.get()
                        settingsItemModelValueGet = settingsItemModelValue.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Applied only on full refresh, so the ripple is read from the current theme at that
            // moment and is not re-applied when only model fields change.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            // Installs the write-back listener with no extra checked-change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // For example, with only bit 0x2 set (a title change), 0x2 & 0x19 = 0, so the icon
            // view is left untouched.
            this.mboundView1.setVisibility(mboundView1VISIBLEMboundView1GONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, settingsItemModelIconGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, settingsItemModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The adapter skips the call when the switch already shows this state, which ends the
            // write-back round trip from the listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, settingsItemModelValueGet);
        }
        // Runs the separator's own pending bindings after this binding's views are updated.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsItemModel.icon
        flag 1 (0x2L): settingsItemModel.title
        flag 2 (0x4L): settingsItemModel.value
        flag 3 (0x8L): settingsItemModel
        flag 4 (0x10L): null
    flag mapping end*/
}
