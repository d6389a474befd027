/*
 * Binds a SettingsButtonItemModel to the settings button cell: a ripple background on the row, an
 * icon hidden when absent, a title hidden when empty, and a button whose text, colour and click go
 * to the model. Setting the model, or a change to any of its four observable fields, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and refreshes only the views whose inputs changed. An included list separator binding
 * is invalidated, given the lifecycle owner and rebound together with this one.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.generated.callback.OnClickListener;
import cz.elvitro.camelot.models.settings.SettingsButtonItemModel;

/**
 * Acts as the OnClickListener.Listener given to mCallback25, so clicks on the button end up in
 * _internalCallbackOnClick.
 */
public class CellSettingsButtonBindingImpl extends CellSettingsButtonBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 to 3 are the row, icon, title and button. Slot 4 holds the
        // included layout_list_separator placed inside the root view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {4},
            new int[] {R.layout.layout_list_separator});
        // Null means no extra views are collected by id alone. All five slots come from the tagged
        // views and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nested separator binding. Its pending work counts in hasPendingBindings, and it is flushed
     * at the end of executeBindings.
     */
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutListSeparatorBinding mboundView01;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageView mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public CellSettingsButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-element array in the slot order set
        // up for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellSettingsButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields tracked: isDestructive, buttonText, icon and
        // title. It matches the cases in onFieldChange.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, now that the views
        // are captured in fields.
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[4];
        // Links the separator to this binding so that its rebind requests go through this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.TintedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, so a later bind(view) returns it instead of
        // building another.
        setRootTag(root);
        // listeners
        mCallback25 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x20, so the first pass binds
        // every view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x20 is part of every mask tested in executeBindings, so it
                // alone forces every section to recompute, and any other pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // The separator keeps its own dirty flags, so it has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit at all, whether the model bit 0x10, a field bit or 0x20, means a rebind is
            // still owed.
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
        // Only variable id 18 is accepted. Any other id returns false, telling the caller this
        // layout has no such variable. A value of the wrong type fails in the cast.
        if (18 == variableId) {
            setSettingsItemModel((SettingsButtonItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsItemModel(@Nullable SettingsButtonItemModel SettingsItemModel) {
        // The old model's fields are not unregistered here. The next executeBindings calls
        // updateRegistration with the new model's fields, or with null, and that moves the
        // listeners.
        this.mSettingsItemModel = SettingsItemModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x31, 0x32, 0x34 and 0x38, so a new model refreshes all
            // four model-driven views. The background and click listener, which need 0x20, are not
            // touched.
            mDirtyFlags |= 0x10L;
        }
        // Reports the change of this binding's own bindable property before scheduling the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included separator does not pick up the owner by itself, so it is passed on
        // explicitly.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0
        // isDestructive, 1 buttonText, 2 icon, 3 title. Returning true asks the binding to
        // schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsItemModelIsDestructive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSettingsItemModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSettingsItemModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeSettingsItemModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsItemModelIsDestructive(androidx.databinding.ObservableBoolean SettingsItemModelIsDestructive, int fieldId) {
        // Only whole-object notifications (BR._all, which ObservableBoolean.set reports) mark bit
        // 0x1. Any other field id is ignored and triggers no rebind.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelButtonText(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelButtonText, int fieldId) {
        // Same rule for buttonText: a BR._all notification marks bit 0x2, which mask 0x32 picks
        // up.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SettingsItemModelIcon, int fieldId) {
        // A BR._all notification for icon marks bit 0x4, which mask 0x34 picks up.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelTitle(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelTitle, int fieldId) {
        // A BR._all notification for title marks bit 0x8, which mask 0x38 picks up.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A field change that arrives during this
        // pass then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setSettingsItemModel cannot swap the model
        // partway through the pass.
        cz.elvitro.camelot.models.settings.SettingsButtonItemModel settingsItemModel = mSettingsItemModel;
        java.lang.String settingsItemModelButtonTextGet = null;
        java.lang.String settingsItemModelTitleGet = null;
        android.graphics.drawable.Drawable settingsItemModelIconGet = null;
        int settingsItemModelIconGetValue0JavaLangObjectNullViewGone = 0;
        android.content.res.ColorStateList settingsItemModelIsDestructiveGetValueViewSettingsButtonTextColorDestructiveBasicColor = null;
        int settingsItemModelTitleGetAndroidTextIsEmptyViewSettingsSubtitleTextViewGone = 0;

        // 0x3f covers the field bits 0x1 to 0x8, the model bit 0x10 and the full-rebind bit 0x20.
        // When none of them is set, nothing from the model is read.
        if ((dirtyFlags & 0x3fL) != 0L) {


            // 0x31 means a full rebind, a new model or a change to isDestructive.
            if ((dirtyFlags & 0x31L) != 0L) {
                    // read settingsItemModel.isDestructive
                    androidx.databinding.ObservableBoolean settingsItemModelIsDestructive = null;
                    // read settingsItemModel.isDestructive.get()
                    boolean settingsItemModelIsDestructiveGetValue = false;

                    if (settingsItemModel != null) {
                        settingsItemModelIsDestructive = settingsItemModel.isDestructive;
                    }
                    // Registers local field 0 on the current ObservableBoolean, or drops the
                    // registration when the model or its field is null, so later set calls reach
                    // onFieldChange case 0.
                    updateRegistration(0, settingsItemModelIsDestructive);

                    if (settingsItemModelIsDestructive != null) {
                        // read settingsItemModel.isDestructive.get()
                        settingsItemModelIsDestructiveGetValue = settingsItemModelIsDestructive.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(settingsItemModelIsDestructiveGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // A null model or field leaves the value false, which gives the basic colour.
                    // For example, isDestructive.set(true) marks 0x1, passes mask 0x31 and
                    // switches the button text to the destructive colour list.
                    if (settingsItemModelIsDestructiveGetValue) {
                        settingsItemModelIsDestructiveGetValueViewSettingsButtonTextColorDestructiveBasicColor = cz.elvitro.camelot.theme.ThemeManager.getInstance().getDestructiveColorStateList();
                    } else {
                        settingsItemModelIsDestructiveGetValueViewSettingsButtonTextColorDestructiveBasicColor = cz.elvitro.camelot.theme.ThemeManager.getInstance().getBasicColorStateList();
                    }
            }
            // 0x32 means a full rebind, a new model or a change to buttonText. A null model or
            // field yields null button text.
            if ((dirtyFlags & 0x32L) != 0L) {



                    // read settingsItemModel.buttonText
                    androidx.databinding.ObservableField<java.lang.String> settingsItemModelButtonText = null;
                    // read settingsItemModel.buttonText.get()
                    java.lang.String settingsItemModelButtonTextGetValue = null;

                    if (settingsItemModel != null) {
                        // read settingsItemModel.buttonText
                        settingsItemModelButtonText = settingsItemModel.buttonText;
                    }
                    // Registration index 1 ties buttonText changes to onFieldChange case 1.
                    updateRegistration(1, settingsItemModelButtonText);

                    if (settingsItemModelButtonText != null) {
                        // read settingsItemModel.buttonText.get()
                        settingsItemModelButtonTextGetValue = settingsItemModelButtonText.get();
                    }

                    settingsItemModelButtonTextGet = settingsItemModelButtonTextGetValue;
            }
            // 0x34 covers icon changes. Example: if icon.get() returns null, the flag is false and
            // the icon view becomes GONE with a null drawable; any non-null drawable makes it
            // VISIBLE.
            if ((dirtyFlags & 0x34L) != 0L) {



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
                    updateRegistration(2, settingsItemModelIcon);

                    if (settingsItemModelIcon != null) {
                        // read settingsItemModel.icon.get()
                        settingsItemModelIconGetValue = settingsItemModelIcon.get();
                    }

                    settingsItemModelIconGetValueJavaLangObjectNull = (settingsItemModelIconGetValue) != (null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(settingsItemModelIconGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read settingsItemModel.icon.get() != null ? View.VISIBLE : View.GONE
                    settingsItemModelIconGetValue0JavaLangObjectNullViewGone = ((settingsItemModelIconGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    settingsItemModelIconGet = settingsItemModelIconGetValue;
            }
            // 0x38 covers title changes. TextUtils.isEmpty treats both null and an empty string as
            // empty, so in either case the title view becomes GONE and takes no space.
            if ((dirtyFlags & 0x38L) != 0L) {
                    // read settingsItemModel.title
                    androidx.databinding.ObservableField<java.lang.String> settingsItemModelTitle = null;
                    // read settingsItemModel.title.get()
                    java.lang.String settingsItemModelTitleGetValue = null;
                    // read TextUtils.isEmpty(settingsItemModel.title.get())
                    boolean androidTextTextUtilsIsEmptySettingsItemModelTitleGet = false;

                    if (settingsItemModel != null) {
                        // read settingsItemModel.title
                        settingsItemModelTitle = settingsItemModel.title;
                    }
                    updateRegistration(3, settingsItemModelTitle);

                    if (settingsItemModelTitle != null) {
                        // read settingsItemModel.title.get()
                        settingsItemModelTitleGetValue = settingsItemModelTitle.get();
                    }
                    // read TextUtils.isEmpty(settingsItemModel.title.get())
                    androidTextTextUtilsIsEmptySettingsItemModelTitleGet = android.text.TextUtils.isEmpty(settingsItemModelTitleGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidTextTextUtilsIsEmptySettingsItemModelTitleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read TextUtils.isEmpty(settingsItemModel.title.get()) ? View.GONE : View.VISIBLE
                    settingsItemModelTitleGetAndroidTextIsEmptyViewSettingsSubtitleTextViewGone = ((androidTextTextUtilsIsEmptySettingsItemModelTitleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    settingsItemModelTitleGet = settingsItemModelTitleGetValue;
            }
        }
        // The background ripple and click listener depend on no model value, so they are applied
        // only on a full rebind (bit 0x20), such as the first pass after construction. A later
        // theme change shows only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView3.setOnClickListener(mCallback25);
        }
        // Visibility and drawable both use values computed under mask 0x34 in this same pass.
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView1.setVisibility(settingsItemModelIconGetValue0JavaLangObjectNullViewGone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, settingsItemModelIconGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView2.setVisibility(settingsItemModelTitleGetAndroidTextIsEmptyViewSettingsSubtitleTextViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, settingsItemModelTitleGet);
        }
        // The colour list is applied under the same mask it was computed under, so it is never
        // null here.
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView3.setTextColor(settingsItemModelIsDestructiveGetValueViewSettingsButtonTextColorDestructiveBasicColor);
        }
        // The button text is set whenever 0x32 is set, including to null when there is no model.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, settingsItemModelButtonTextGet);
        }
        // The separator rebinds last and does work only if its own flags are set.
        executeBindingsOn(mboundView01);
    }
    /**
     * sourceId is not checked. mCallback25 is the only callback created here, and it carries id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // settingsItemModel != null
        boolean settingsItemModelJavaLangObjectNull = false;
        // settingsItemModel
        cz.elvitro.camelot.models.settings.SettingsButtonItemModel settingsItemModel = mSettingsItemModel;



        // The model is copied to a local before the null check, so a concurrent change to
        // mSettingsItemModel cannot null it between the check and the call. A click with no model
        // does nothing.
        settingsItemModelJavaLangObjectNull = (settingsItemModel) != (null);
        if (settingsItemModelJavaLangObjectNull) {


            settingsItemModel.onButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
