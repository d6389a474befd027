/*
 * Binds the PIN entry page to its view model: the message text, the passcode field, three buttons
 * and the root background. Assigning the model, or a change in the passcode, message or unlock
 * state, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits, recomputes only the affected values and updates the views. Typing flows back through
 * the inverse text listener into viewModel.passcode. The done action and button clicks reach the
 * model through the two _internalCallback methods by fixed source ids.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PagePinEntryBindingImpl extends PagePinEntryBinding implements cz.elvitro.camelot.generated.callback.Runnable.Listener, cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * As bound below: view 1 shows the message, view 2 edits the passcode, view 3 calls
     * confirmAction and view 4 calls sealsAction. View 5 calls biometricsAction and is hidden when
     * biometric login is unavailable.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView3;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher when the edit text changes. It copies the current text into
        // viewModel.passcode and does nothing if the view model or that field is null. The write
        // sets bit 0x1 through the field's callback, so the next bind also refreshes the confirm
        // button's enabled state.
        @Override
        public void onChange() {
            // Inverse of viewModel.passcode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passcode
            androidx.databinding.ObservableField<java.lang.String> viewModelPasscode = null;
            // viewModel
            cz.elvitro.camelot.viewmodels.login.PINEntryViewModel viewModel = mViewModel;
            // viewModel.passcode != null
            boolean viewModelPasscodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // viewModel.passcode
                viewModelPasscode = viewModel.passcode;

                viewModelPasscodeJavaLangObjectNull = (viewModelPasscode) != (null);
                if (viewModelPasscodeJavaLangObjectNull) {




                    viewModelPasscode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 is the passcode, 0x2 the message, 0x4 isUnlocked, 0x8 the view model and 0x10 a
     * full invalidation. Bits 0x20 to 0x100 are only ever set on the local copy inside
     * executeBindings. Starting at -1 marks everything pending until invalidateAll in the
     * constructor assigns 0x10.
     */
    private long mDirtyFlags = -1L;

    public PagePinEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of tagged views mapped into bindings, at indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PagePinEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new cz.elvitro.camelot.generated.callback.Runnable(this, 1);
        // Source ids: 1 is the edit text's done action, the only Runnable, and 2, 3 and 4 are the
        // buttons at views 3, 4 and 5. The _internalCallback methods switch on these ids.
        mCallback32 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 3);
        mCallback31 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 2);
        mCallback33 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 34, the one setViewModel announces, is accepted. Other ids return
        // false, and a value of the wrong type fails the cast.
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.login.PINEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.login.PINEntryViewModel ViewModel) {
        // Slot 3 watches the view model itself, moving the listener off any previous model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration: 0 is the passcode, 1 the
        // message, 2 isUnlocked and 3 the view model. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasscode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsUnlocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.login.PINEntryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for a whole-object (BR._all) notification. Other property ids
     * return false and cause no rebind.
     */
    private boolean onChangeViewModelPasscode(androidx.databinding.ObservableField<java.lang.String> ViewModelPasscode, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUnlocked(androidx.databinding.ObservableBoolean ViewModelIsUnlocked, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.login.PINEntryViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the bits together under the lock means changes made during this
            // pass set fresh bits for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasscodeGet = null;
        boolean viewModelIsUnlockedGet = false;
        java.lang.String viewModelMessageGet = null;
        androidx.databinding.ObservableBoolean viewModelIsUnlocked = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasscode = null;
        int viewModelHasBiometryLoginViewVISIBLEViewGONE = 0;
        boolean viewModelHasBiometryLogin = false;
        boolean viewModelPasscodeNotEmpty = false;
        boolean viewModelPasscodeNotEmptyAndUnlocked = false;
        // viewModel
        cz.elvitro.camelot.viewmodels.login.PINEntryViewModel viewModel = mViewModel;

        // Sub-masks: 0x1d (0x1, 0x4, 0x8, 0x10) covers the passcode and includes the unlock bit
        // because the confirm button needs both. 0x1a covers the message, 0x18 the biometric
        // visibility and 0x1c the unlock state.
        if ((dirtyFlags & 0x1fL) != 0) {



                if ((dirtyFlags & 0x1dL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.passcode
                            viewModelPasscode = viewModel.passcode;
                        }
                        // Slot 0 is pointed at the passcode field the current model holds, or
                        // cleared when there is none.
                        updateRegistration(0, viewModelPasscode);


                        if (viewModelPasscode != null) {
                            // read viewModel.passcode.get()
                            viewModelPasscodeGet = viewModelPasscode.get();
                        }


                        // read !TextUtils.isEmpty(viewModel.passcode.get())
                        viewModelPasscodeNotEmpty = !android.text.TextUtils.isEmpty(viewModelPasscodeGet);
                    // Records in the local flags whether the passcode has text: 0x100 if it does,
                    // 0x80 if it is empty. 0x100 forces the unlock state to be read below even
                    // when its own bits are clear.
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(viewModelPasscodeNotEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.message;
                        }
                        updateRegistration(1, viewModelMessage);


                        if (viewModelMessage != null) {
                            // read viewModel.message.get()
                            viewModelMessageGet = viewModelMessage.get();
                        }
                }
                // hasBiometryLogin is a plain call, not an observable. The biometric button's
                // visibility therefore changes only when the view model is set or everything is
                // invalidated.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasBiometryLogin()
                            viewModelHasBiometryLogin = viewModel.hasBiometryLogin();
                        }
                    if((dirtyFlags & 0x18L) != 0) {
                        if(viewModelHasBiometryLogin) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read viewModel.hasBiometryLogin() ? View.VISIBLE : View.GONE
                        viewModelHasBiometryLoginViewVISIBLEViewGONE = ((viewModelHasBiometryLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isUnlocked
                            viewModelIsUnlocked = viewModel.isUnlocked;
                        }
                        updateRegistration(2, viewModelIsUnlocked);


                        if (viewModelIsUnlocked != null) {
                            // read viewModel.isUnlocked.get()
                            viewModelIsUnlockedGet = viewModelIsUnlocked.get();
                        }
                }
        }
        // Example: typing "12" into an empty field sets only 0x1. 0x1d matches, so the text is
        // read and 0x100 is added, but 0x1c misses, so this block fetches isUnlocked for the
        // confirm button. With an empty passcode, 0x80 is set instead and this read is skipped.
        if ((dirtyFlags & 0x100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isUnlocked
                    viewModelIsUnlocked = viewModel.isUnlocked;
                }
                updateRegistration(2, viewModelIsUnlocked);


                if (viewModelIsUnlocked != null) {
                    // read viewModel.isUnlocked.get()
                    viewModelIsUnlockedGet = viewModelIsUnlocked.get();
                }
        }
        // Confirm is enabled only when the passcode has text and the model reports unlocked. An
        // empty passcode yields false without consulting the unlock state.
        if ((dirtyFlags & 0x1dL) != 0) {

            // read !TextUtils.isEmpty(viewModel.passcode.get()) ? viewModel.isUnlocked.get() : false
            viewModelPasscodeNotEmptyAndUnlocked = ((viewModelPasscodeNotEmpty) ? (viewModelIsUnlockedGet) : (false));
        }

        // Set only on full invalidation: the theme's background colour, the done action, the text
        // watcher and the three click listeners. A theme change made afterwards is not picked up
        // until invalidateAll runs again.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
            this.mboundView2.setDoneAction(mCallback30);
            // The inverse listener is passed as the text-attribute-changed hook. The before, on
            // and after callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback31);
            this.mboundView4.setOnClickListener(mCallback32);
            this.mboundView5.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The edit text and views 4 and 5 follow the unlock state directly. With no model the
            // state is false and they are disabled.
            this.mboundView2.setEnabled(viewModelIsUnlockedGet);
            this.mboundView4.setEnabled(viewModelIsUnlockedGet);
            this.mboundView5.setEnabled(viewModelIsUnlockedGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what is already shown. A passcode
            // that came from typing and echoes back here therefore does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasscodeGet);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.mboundView3.setEnabled(viewModelPasscodeNotEmptyAndUnlocked);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView5.setVisibility(viewModelHasBiometryLoginViewVISIBLEViewGONE);
        }
    }
    /**
     * Reached from the done action's Runnable, source id 1. It calls onEditTextDone on the model
     * current at that moment and does nothing without one.
     */
    @Override
    public final void _internalCallbackRun(int sourceId) {
        // viewModel
        cz.elvitro.camelot.viewmodels.login.PINEntryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onEditTextDone();
        }
    }
    /**
     * Dispatches by source id: 2 calls confirmAction from view 3, 3 calls sealsAction from view 4
     * and 4 calls biometricsAction from view 5. The model is read at click time, so replacing it
     * needs no listener reinstall. A null model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cz.elvitro.camelot.viewmodels.login.PINEntryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 2: {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.confirmAction();
                    }
                break;
            }
            case 3: {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.sealsAction();
                    }
                break;
            }
            case 4: {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.biometricsAction();
                    }
                break;
            }
        }
    }
    /**
     * Created once in the constructor and attached to their views on full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final java.lang.Runnable mCallback30;
}
