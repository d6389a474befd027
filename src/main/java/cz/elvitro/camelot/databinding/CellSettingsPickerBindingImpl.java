/*
 * Binds one picker settings row to a SettingsPickerItemModel. The icon observable drives an image
 * view and its visibility, the title fills one text view, and the caption of the selected
 * SettingPickerItem fills another. Observable changes set bits in mDirtyFlags, and executeBindings
 * re-reads and pushes only the values whose bits are set. Tapping anywhere on the row calls
 * onRowClick on the model through _internalCallbackOnClick. The theme background and row click
 * listener are set only on a full invalidate, and the included separator binding is invalidated,
 * executed and given the lifecycle owner along with this one.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.R;

public class CellSettingsPickerBindingImpl extends CellSettingsPickerBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, the icon, the two text views, and slot 4 for the separator binding
        // included under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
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
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public CellSettingsPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five slots from the inflated root before the fields are cast from
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellSettingsPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching registrations 0 for icon, 1 for selectedItemBinding and
        // 2 for title.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.TintedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        // Bit 0x10 makes the first pass set the background, the row click listener and every model
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 is enough for a full refresh, since every mask in executeBindings
                // includes it.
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is handled; other ids return false, and a wrong object type under id 18
        // throws ClassCastException.
        if (18 == variableId) {
            setSettingsItemModel((cz.elvitro.camelot.models.settings.SettingsPickerItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsItemModel(@Nullable cz.elvitro.camelot.models.settings.SettingsPickerItemModel settingsItemModel) {
        this.mSettingsItemModel = settingsItemModel;
        synchronized(this) {
            // Bit 0x8 is in all three value masks, so a new or null model re-reads and
            // re-registers icon, selection and title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches an updateRegistration call in executeBindings, and an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsItemModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeSettingsItemModelSelectedItemBinding((androidx.databinding.ObservableField<cz.elvitro.camelot.models.settings.SettingPickerItem>) object, fieldId);
            case 2 :
                return onChangeSettingsItemModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsItemModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SettingsItemModelIcon, int fieldId) {
        // Only fieldId 0 sets a dirty bit; other field ids cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelSelectedItemBinding(androidx.databinding.ObservableField<cz.elvitro.camelot.models.settings.SettingPickerItem> SettingsItemModelSelectedItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelTitle(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelTitle, int fieldId) {
        if (fieldId == 0) {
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
        // Taking and clearing the flags under the lock lets changes made during the pass schedule
        // their own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // settingsItemModel
        cz.elvitro.camelot.models.settings.SettingsPickerItemModel settingsItemModel = mSettingsItemModel;
        // settingsItemModel.icon.get()
        android.graphics.drawable.Drawable settingsItemModelIconGet = null;
        // settingsItemModel.icon
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> settingsItemModelIcon = null;
        // settingsItemModel.title.get()
        java.lang.String settingsItemModelTitleGet = null;
        // settingsItemModel.selectedItemBinding
        androidx.databinding.ObservableField<cz.elvitro.camelot.models.settings.SettingPickerItem> settingsItemModelSelectedItemBinding = null;
        // settingsItemModel.icon.get() != null ? View.VISIBLE : View.GONE
        int settingsItemModelIconGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // settingsItemModel.selectedItemBinding.get() != null ? settingsItemModel.selectedItemBinding.get().getCaption() : null
        java.lang.String settingsItemModelSelectedItemBindingGetJavaLangObjectNullSettingsItemModelSelectedItemBindingGetGetCaptionNull = null;
        // settingsItemModel.selectedItemBinding.get()
        cz.elvitro.camelot.models.settings.SettingPickerItem settingsItemModelSelectedItemBindingGet = null;
        // settingsItemModel.title
        androidx.databinding.ObservableField<java.lang.String> settingsItemModelTitle = null;
        // settingsItemModel.icon.get() != null
        boolean settingsItemModelIconGetJavaLangObjectNull = false;

        // Example: a new selected item sets 0x2, so only the 0x1a block runs and only the caption
        // text view is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.icon
                        settingsItemModelIcon = settingsItemModel.icon;
                    }
                    // Moves listening to the current model's icon observable, or drops it when the
                    // model is null.
                    updateRegistration(0, settingsItemModelIcon);

                if (settingsItemModelIcon != null) {
                    // read settingsItemModel.icon.get()
                    settingsItemModelIconGet = settingsItemModelIcon.get();
                }


                // read settingsItemModel.icon.get() != null
                settingsItemModelIconGetJavaLangObjectNull = (settingsItemModelIconGet) != (null);
                // A null icon, whether from a null model, field or drawable, gives GONE, so the
                // image view takes no space; any drawable gives VISIBLE.
                if (settingsItemModelIconGetJavaLangObjectNull) {
                    if((dirtyFlags & 0x19L) != 0) {
                        dirtyFlags |= 0x40L;
                    }
                }
                else {
                    if((dirtyFlags & 0x19L) != 0) {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read settingsItemModel.icon.get() != null ? View.VISIBLE : View.GONE
                settingsItemModelIconGetJavaLangObjectNullViewVISIBLEViewGONE = ((settingsItemModelIconGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.selectedItemBinding
                        settingsItemModelSelectedItemBinding = settingsItemModel.selectedItemBinding;
                    }
                    updateRegistration(1, settingsItemModelSelectedItemBinding);

                if (settingsItemModelSelectedItemBinding != null) {
                    // read settingsItemModel.selectedItemBinding.get()
                    settingsItemModelSelectedItemBindingGet = settingsItemModelSelectedItemBinding.get();
                }


                // read settingsItemModel.selectedItemBinding.get() != null ? settingsItemModel.selectedItemBinding.get().getCaption() : null
                settingsItemModelSelectedItemBindingGetJavaLangObjectNullSettingsItemModelSelectedItemBindingGetGetCaptionNull = (settingsItemModelSelectedItemBindingGet) != null ? settingsItemModelSelectedItemBindingGet.getCaption() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.title
                        settingsItemModelTitle = settingsItemModel.title;
                    }
                    updateRegistration(2, settingsItemModelTitle);

                if (settingsItemModelTitle != null) {
                    // read settingsItemModel.title.get()
                    settingsItemModelTitleGet = settingsItemModelTitle.get();
                }
            }
        }
        // The theme background and row click listener are applied only on a full invalidate, so
        // theme changes need invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView0.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Visibility is set before the drawable, both from the same icon value read in this
            // pass.
            this.mboundView1.setVisibility(settingsItemModelIconGetJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, settingsItemModelIconGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, settingsItemModelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, settingsItemModelSelectedItemBindingGetJavaLangObjectNullSettingsItemModelSelectedItemBindingGetGetCaptionNull);
        }
        // Runs the separator binding's pending work after this row's views are updated.
        executeBindingsOn(mboundView01);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // settingsItemModel
        cz.elvitro.camelot.models.settings.SettingsPickerItemModel settingsItemModel = mSettingsItemModel;
        // settingsItemModel != null
        boolean settingsItemModelJavaLangObjectNull = false;



        settingsItemModelJavaLangObjectNull = (settingsItemModel) != (null);
        // With no model bound, tapping the row does nothing.
        if (settingsItemModelJavaLangObjectNull) {


            settingsItemModel.onRowClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsItemModel.icon
        flag 1 (0x2L): settingsItemModel.selectedItemBinding
        flag 2 (0x4L): settingsItemModel.title
        flag 3 (0x8L): settingsItemModel
        flag 4 (0x10L): null
        flag 5 (0x20L): settingsItemModel.icon.get() != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): settingsItemModel.icon.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
