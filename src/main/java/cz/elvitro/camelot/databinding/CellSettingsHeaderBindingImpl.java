/*
 * Drives a header row from the model's observable title. The title text goes into the text view,
 * and that view is GONE when the title is null and VISIBLE otherwise. The root layout's background
 * comes from ThemeManager: the current theme's background color when a title is present, and the
 * transparent color when the title or the model is missing. Setters and the title listener OR bits
 * into mDirtyFlags, and executeBindings consumes those bits under the lock.
 */
package cz.elvitro.camelot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellSettingsHeaderBindingImpl extends CellSettingsHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView1;

    public CellSettingsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two tagged views, the root layout at index 0 and the text view
        // at index 1, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellSettingsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 watches the model's title observable.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the 0x4 bit, dropping the all-ones starting value, so that every
                // mask check in the next pass succeeds.
                mDirtyFlags = 0x4L;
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
        // Ids other than 18 are rejected with false, and the model stays unchanged.
        boolean variableSet = true;
        // 18: settingsItemModel
        if (18 == variableId) {
            setSettingsItemModel((cz.elvitro.camelot.models.settings.SettingsHeaderItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsItemModel(@Nullable cz.elvitro.camelot.models.settings.SettingsHeaderItemModel SettingsItemModel) {
        this.mSettingsItemModel = SettingsItemModel;
        synchronized(this) {
            // Bit 0x2 marks a new model, so the next pass reads the title field from the new model
            // and re-registers its listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title observable registered during executeBindings; other slots
                // report no change.
                return onChangeSettingsItemModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsItemModelTitle(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together lets changes made during this pass schedule a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.models.settings.SettingsHeaderItemModel settingsItemModel = mSettingsItemModel;
        java.lang.String settingsItemModelTitleGet = null;
        int settingsItemModelTitleGetIsNullVisibilityGONEVisibilityVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> settingsItemModelTitle = null;
        int settingsItemModelTitleBackgroundColor = 0;
        boolean settingsItemModelTitleGetIsNull = false;

        // Mask 0x7 covers the title field (0x1), the model (0x2) and the invalidate bit (0x4). Any
        // of them recomputes all three view values, because text, visibility and background all
        // depend on the title.
        if ((dirtyFlags & 0x7L) != 0) {



                if (settingsItemModel != null) {
                    // read settingsItemModel.title
                    settingsItemModelTitle = settingsItemModel.title;
                }
                // Moves the slot 0 listener to the current model's title field, or only drops the
                // previous listener when there is no field.
                updateRegistration(0, settingsItemModelTitle);


                if (settingsItemModelTitle != null) {
                    // read settingsItemModel.title.get()
                    settingsItemModelTitleGet = settingsItemModelTitle.get();
                }


                // read settingsItemModel.title.get() == null
                settingsItemModelTitleGetIsNull = (settingsItemModelTitleGet) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(settingsItemModelTitleGetIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(!settingsItemModelTitleGetIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read settingsItemModel.title.get() == null ? View.GONE : View.VISIBLE
                settingsItemModelTitleGetIsNullVisibilityGONEVisibilityVISIBLE = settingsItemModelTitleGetIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
                // the background is only drawn behind a present title
                settingsItemModelTitleBackgroundColor = !settingsItemModelTitleGetIsNull ? cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor() : cz.elvitro.camelot.theme.ThemeManager.getInstance().getTransparentColor();
        }
        // Example: with title "General", the root gets the theme background and the text view is
        // VISIBLE with "General". With a null model, the title field stays null, get() is skipped
        // and the title is null, so the root becomes transparent and the text view is GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            // The int color is wrapped in a drawable by Converters.convertColorToDrawable before
            // it becomes the root background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(settingsItemModelTitleBackgroundColor));
            this.mboundView1.setVisibility(settingsItemModelTitleGetIsNullVisibilityGONEVisibilityVISIBLE);
            // The text is still written when the title is null, which clears any earlier text from
            // the hidden view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, settingsItemModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsItemModel.title
        flag 1 (0x2L): settingsItemModel
        flag 2 (0x4L): null
        flag 3 (0x8L): settingsItemModel.title.get() != null ? background color : transparent color
        flag 4 (0x10L): settingsItemModel.title.get() != null ? background color : transparent color
        flag 5 (0x20L): settingsItemModel.title.get() == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): settingsItemModel.title.get() == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
