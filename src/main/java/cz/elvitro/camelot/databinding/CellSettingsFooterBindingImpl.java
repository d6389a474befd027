/*
 * Shows the footer model's observable title as the text of the layout's text view. Setting the
 * model, or a change to its title, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those flags under the lock, moves the listener to the
 * current title field and writes its value to the text view. invalidateAll sets only the 0x4 bit,
 * which still passes the 0x7 mask, so the text is rewritten on the pass that follows.
 */
package cz.elvitro.camelot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellSettingsFooterBindingImpl extends CellSettingsFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView1;

    public CellSettingsFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's two tagged views into an array at indexes 0 and 1, with
        // no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellSettingsFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 watches the model's title observable.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the text view reflects the model, or null, as soon as
        // bindings execute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones starting value with the
                // single invalidate bit.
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
        // Returns false for any id other than 18, so a caller can tell that the variable is not
        // part of this binding.
        boolean variableSet = true;
        // 18: settingsItemModel
        if (18 == variableId) {
            setSettingsItemModel((cz.elvitro.camelot.models.settings.SettingsFooterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsItemModel(@Nullable cz.elvitro.camelot.models.settings.SettingsFooterItemModel SettingsItemModel) {
        this.mSettingsItemModel = SettingsItemModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced, so the next pass reads the title field
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear about the model change before the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists; a change reported for any other slot is ignored.
                return onChangeSettingsItemModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsItemModelTitle(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelTitle, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and leave the flags untouched.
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
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.models.settings.SettingsFooterItemModel settingsItemModel = mSettingsItemModel;
        java.lang.String settingsItemModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> settingsItemModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (settingsItemModel != null) {
                    // read settingsItemModel.title
                    settingsItemModelTitle = settingsItemModel.title;
                }
                // Moves the slot 0 listener to the current title field. With a null field it only
                // drops the listener held for the previous model's title.
                updateRegistration(0, settingsItemModelTitle);


                if (settingsItemModelTitle != null) {
                    // read settingsItemModel.title.get()
                    settingsItemModelTitleGet = settingsItemModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model, no title field or a null title, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, settingsItemModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsItemModel.title
        flag 1 (0x2L): settingsItemModel
        flag 2 (0x4L): null
    flag mapping end*/
}
