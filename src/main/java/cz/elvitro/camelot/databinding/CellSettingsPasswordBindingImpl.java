/*
 * Binds one password settings row to a SettingsPasswordItemModel. The model's passwordText,
 * progressValue and markedText observables feed an edit text and a seek bar, and user edits on
 * those two views flow back into the same observables through inverse listeners. Each observable
 * change sets a bit in mDirtyFlags and schedules a rebind. executeBindings then clears the bits
 * and pushes only the affected values to the views. Theme colours, view listeners and the button's
 * click callback are applied only when bit 0x10 is set by invalidateAll, and an included separator
 * binding is kept in step for lifecycle, invalidation and execution.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import cz.elvitro.camelot.R;

/**
 * Implementing the OnClickListener.Listener callback lets the button's click come back here as
 * _internalCallbackOnClick with a source id.
 */
public class CellSettingsPasswordBindingImpl extends CellSettingsPasswordBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the five binding slots; it places the separator layout
        // under the root view (index 0) and stores its binding in slot 4, which the constructor
        // reads back.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {4},
            new int[] {R.layout.layout_list_separator});
        // Null here, so mapBindings gets no extra map from view ids to slots beyond the include
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutListSeparatorBinding mboundView01;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableSeekBar mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Inverse binding for the edit text: on each text change it reads the current string and
     * stores it in settingsItemModel.passwordText. If the model or that field is null, the edit is
     * dropped and the model is not touched. A stored value that differs from the old one makes the
     * observable notify, which sets bit 0x2 and schedules a pass that sets the same text back on
     * the view.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsItemModel.passwordText.get()
            //         is settingsItemModel.passwordText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // settingsItemModel != null
            boolean settingsItemModelJavaLangObjectNull = false;
            // settingsItemModel.passwordText
            androidx.databinding.ObservableField<java.lang.String> settingsItemModelPasswordText = null;
            // settingsItemModel.passwordText != null
            boolean settingsItemModelPasswordTextJavaLangObjectNull = false;
            // settingsItemModel
            cz.elvitro.camelot.models.settings.SettingsPasswordItemModel settingsItemModel = mSettingsItemModel;



            settingsItemModelJavaLangObjectNull = (settingsItemModel) != (null);
            if (settingsItemModelJavaLangObjectNull) {


                settingsItemModelPasswordText = settingsItemModel.passwordText;

                settingsItemModelPasswordTextJavaLangObjectNull = (settingsItemModelPasswordText) != (null);
                if (settingsItemModelPasswordTextJavaLangObjectNull) {




                    settingsItemModelPasswordText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the seek bar: the bar's current progress is stored in
     * settingsItemModel.progressValue and skipped when the model or the field is null. A changed
     * value sets bit 0x1 through onChangeSettingsItemModelProgressValue, and the next pass sets
     * that same progress back on the bar.
     */
    private InverseBindingListener mboundView2androidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsItemModel.progressValue.get()
            //         is settingsItemModel.progressValue.set((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = mboundView2.getProgress();
            // settingsItemModel != null
            boolean settingsItemModelJavaLangObjectNull = false;
            // settingsItemModel.progressValue
            androidx.databinding.ObservableInt settingsItemModelProgressValue = null;
            // settingsItemModel.progressValue != null
            boolean settingsItemModelProgressValueJavaLangObjectNull = false;
            // settingsItemModel
            cz.elvitro.camelot.models.settings.SettingsPasswordItemModel settingsItemModel = mSettingsItemModel;



            settingsItemModelJavaLangObjectNull = (settingsItemModel) != (null);
            if (settingsItemModelJavaLangObjectNull) {


                settingsItemModelProgressValue = settingsItemModel.progressValue;

                settingsItemModelProgressValueJavaLangObjectNull = (settingsItemModelProgressValue) != (null);
                if (settingsItemModelProgressValueJavaLangObjectNull) {




                    settingsItemModelProgressValue.set(((int) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills five slots (four views plus the separator
     * binding in slot 4), which the private constructor then casts into fields.
     */
    public CellSettingsPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellSettingsPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved, matching the three registrations that
        // executeBindings makes: 0 for progressValue, 1 for passwordText and 2 for markedText.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[4];
        // Marks the separator binding as owned by this one, so it is invalidated, checked for
        // pending work and executed from here.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableSeekBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.TintedImageButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        // Starts with a full pass. Bit 0x10 makes the first executeBindings apply the theme,
        // attach listeners and read every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns 0x10 rather than OR-ing it in; every block in executeBindings tests a mask
        // containing 0x10, so one pass still refreshes everything.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means any bit set here or unexecuted bindings in the separator.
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
        // Only variable id 18 is accepted and cast to SettingsPasswordItemModel. Any other id
        // returns false so the caller knows it was not handled, and a wrong object type under id
        // 18 throws ClassCastException.
        if (18 == variableId) {
            setSettingsItemModel((cz.elvitro.camelot.models.settings.SettingsPasswordItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsItemModel(@Nullable cz.elvitro.camelot.models.settings.SettingsPasswordItemModel settingsItemModel) {
        this.mSettingsItemModel = settingsItemModel;
        synchronized(this) {
            // Bit 0x8 is part of all three value masks (0x19, 0x1a, 0x1c), so a new model has all
            // three observables re-read and re-registered. A null model leaves null text, progress
            // 0 and null marked text on the views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included separator binding sees the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each case casts the
        // observable to that slot's type. Returning true asks for a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsItemModelProgressValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeSettingsItemModelPasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSettingsItemModelMarkedText((androidx.databinding.ObservableField<android.text.Spannable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsItemModelProgressValue(androidx.databinding.ObservableInt SettingsItemModelProgressValue, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelPasswordText(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelMarkedText(androidx.databinding.ObservableField<android.text.Spannable> SettingsItemModelMarkedText, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // settingsItemModel
        cz.elvitro.camelot.models.settings.SettingsPasswordItemModel settingsItemModel = mSettingsItemModel;
        // settingsItemModel.passwordText
        androidx.databinding.ObservableField<java.lang.String> settingsItemModelPasswordText = null;
        // settingsItemModel.progressValue
        androidx.databinding.ObservableInt settingsItemModelProgressValue = null;
        // settingsItemModel.progressValue.get()
        int settingsItemModelProgressValueGet = 0;
        // settingsItemModel.passwordText.get()
        java.lang.String settingsItemModelPasswordTextGet = null;
        // settingsItemModel.markedText.get()
        android.text.Spannable settingsItemModelMarkedTextGet = null;
        // settingsItemModel.markedText
        androidx.databinding.ObservableField<android.text.Spannable> settingsItemModelMarkedText = null;

        // 0x1f covers all five bits. Each inner mask combines one field bit with 0x8 and 0x10.
        // Example: progressValue changes, setting 0x1; only the 0x19 block runs, and the text and
        // marked-text blocks are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.progressValue
                        settingsItemModelProgressValue = settingsItemModel.progressValue;
                    }
                    // Registering moves listening from the observable held before to this one, and
                    // a null model registers null, which stops listening. Without it, later
                    // progress changes would not set bit 0x1.
                    updateRegistration(0, settingsItemModelProgressValue);

                if (settingsItemModelProgressValue != null) {
                    // read settingsItemModel.progressValue.get()
                    settingsItemModelProgressValueGet = settingsItemModelProgressValue.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.passwordText
                        settingsItemModelPasswordText = settingsItemModel.passwordText;
                    }
                    updateRegistration(1, settingsItemModelPasswordText);

                if (settingsItemModelPasswordText != null) {
                    // read settingsItemModel.passwordText.get()
                    settingsItemModelPasswordTextGet = settingsItemModelPasswordText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (settingsItemModel != null) {
                        // read settingsItemModel.markedText
                        settingsItemModelMarkedText = settingsItemModel.markedText;
                    }
                    updateRegistration(2, settingsItemModelMarkedText);

                if (settingsItemModelMarkedText != null) {
                    // read settingsItemModel.markedText.get()
                    settingsItemModelMarkedTextGet = settingsItemModelMarkedText.get();
                }
            }
        }
        // These run only on a full invalidate, so a theme change reaches this row only after
        // invalidateAll. Listeners are attached once here and are not re-attached when the model
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView2, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, mboundView2androidProgressAttrChanged);
            this.mboundView3.setOnClickListener(mCallback16);
            // Progress and thumb tint lists exist only from API 21, so older devices keep the seek
            // bar's default colours.
            if (getBuildSdkInt() >= 21) {

                this.mboundView2.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getTintColor()));
                this.mboundView2.setThumbTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getTintColor()));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // When bits 0x2 and 0x4 are both set in one pass, setText runs before
            // setFormattedString.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, settingsItemModelPasswordTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setFormattedString(settingsItemModelMarkedTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Progress is 0 when the model or its progressValue is null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView2, settingsItemModelProgressValueGet);
        }
        // The separator binding runs its own pending bindings at the end of every pass.
        executeBindingsOn(mboundView01);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // settingsItemModel
        cz.elvitro.camelot.models.settings.SettingsPasswordItemModel settingsItemModel = mSettingsItemModel;
        // settingsItemModel != null
        boolean settingsItemModelJavaLangObjectNull = false;



        // With no model bound, a click on the button does nothing.
        settingsItemModelJavaLangObjectNull = (settingsItemModel) != (null);
        if (settingsItemModelJavaLangObjectNull) {


            settingsItemModel.copyClipboardAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsItemModel.progressValue
        flag 1 (0x2L): settingsItemModel.passwordText
        flag 2 (0x4L): settingsItemModel.markedText
        flag 3 (0x8L): settingsItemModel
        flag 4 (0x10L): null
    flag mapping end*/
}
