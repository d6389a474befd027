/*
 * Keeps a backup page's views in step with a BackupViewModel: text views show the view model's
 * string fields, two edit texts exchange the password and its confirmation in both directions, and
 * progress bars and buttons are shown or hidden by the backup state. Each observable the view
 * model exposes is registered under a local field id from 0 to 12; a change sets that id's bit in
 * mDirtyFlags, and executeBindings takes and clears the flags under the object lock, re-reads only
 * the affected observables and then writes to the views. Bit 0x2000 marks a full pass, requested
 * by invalidateAll from the constructor, and only that pass sets the background, text watchers and
 * click listeners. Clicks come back through three callback objects into _internalCallbackOnClick,
 * which calls the view model's actions, while typed text flows back through two
 * InverseBindingListener fields.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that each of the three click callbacks reports to
 * _internalCallbackOnClick with the id it was built with.
 */
public class PageBackupBindingImpl extends PageBackupBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null and go to mapBindings in the public constructor as such, so no included
     * layouts and no extra id lookups take part; the 15 bound views fill the array by their index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Page root; its background is written only in a full pass.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Shows viewModel.description.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView1;
    /**
     * Holds the previous-backup details and is visible only while viewModel.hasPrevBackup is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Together with mboundView13 and mboundView14, shows previousCode, prevBackupCreated and
     * prevBackupValidity inside mboundView10.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView11;
    /**
     * A click goes through mCallback45 (id 3) to sharePrevBackupAction.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView12;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView13;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView14;
    /**
     * Shows viewModel.sizeMessage.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView2;
    /**
     * Password field, bound both ways to viewModel.backupPassword and visible only in the
     * SizeCalculated state.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView3;
    /**
     * Confirmation field, bound both ways to viewModel.confirmPassword, with the same visibility
     * as mboundView3.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView4;
    /**
     * Visible only in the CalculatingSize state; no progress value is written to it.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * Start button: enabled from viewModel.startEnabled, visible only in SizeCalculated, and a
     * click runs backupAction through mCallback43.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView6;
    /**
     * Shows viewModel.message.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView7;
    /**
     * Upload progress bar, visible only in UploadingBackup, with its progress taken from
     * viewModel.progress.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    /**
     * Shown together with mboundView8 during upload; a click runs abortAction through mCallback44.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView9;
    /**
     * Built once in the constructor and attached to its button only in the full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of mboundView3 through the watcher set in the full pass, and
        // writes the current text into viewModel.backupPassword. If the view model or its field is
        // null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.backupPassword.get()
            //         is viewModel.backupPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel viewModel = mViewModel;
            // viewModel.backupPassword != null
            boolean viewModelBackupPasswordJavaLangObjectNull = false;
            // viewModel.backupPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelBackupPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBackupPassword = viewModel.backupPassword;

                viewModelBackupPasswordJavaLangObjectNull = (viewModelBackupPassword) != (null);
                if (viewModelBackupPasswordJavaLangObjectNull) {




                    // The set notifies this binding under local id 12, which sets bit 0x1000 and
                    // leads to setText on mboundView3 with the same text;
                    // TextViewBindingAdapter.setText makes no change when the text is unchanged,
                    // so the round trip ends there.
                    viewModelBackupPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the password listener for mboundView4 and viewModel.confirmPassword, whose set
        // comes back through local id 10 and bit 0x400.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            //         is viewModel.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel
            cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel viewModel = mViewModel;
            // viewModel.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPassword = viewModel.confirmPassword;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * mapBindings walks the inflated tree and returns an array of 15 views, indexed 0 to 14 as the
     * private constructor reads them.
     */
    public PageBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PageBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of local field ids, matching ids 0 to 12 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 13);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each bound view's tag is cleared once the view has been taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so later lookups from the root return it.
        setRootTag(root);
        // listeners
        mCallback43 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        // The ids 1, 2 and 3 given here are the sourceId values _internalCallbackOnClick switches
        // on: 1 calls backupAction, 2 abortAction, 3 sharePrevBackupAction.
        mCallback44 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 2);
        mCallback45 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 3);
        // Runs after every view and callback field is set, so the first pass is a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with just 0x2000;
                // that bit is in every group mask in executeBindings (0x2801, 0x2802 … 0x3800), so
                // this one bit makes every block run.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-pass bit, counts as pending until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the variable id that setViewModel also passes to notifyPropertyChanged; any other
        // id changes nothing and returns false. A value that is not a BackupViewModel makes the
        // cast throw.
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel ViewModel) {
        // Moves local id 11 to the new view model, so its whole-object notifications reach
        // onChangeViewModel; null drops the registration.
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every group mask, so a new view model makes the next pass re-read
            // each observable and re-register ids 0 to 10 and 12 against its fields.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.databinding.ObservableField<cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel.BackupStateEnum>) object, fieldId);
            case 1 :
                return onChangeViewModelPrevBackupValidity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasPrevBackup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelStartEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPreviousCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPrevBackupCreated((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSizeMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel) object, fieldId);
            case 12 :
                return onChangeViewModelBackupPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel.BackupStateEnum> ViewModelState, int fieldId) {
        // Only whole-object notifications (BR._all), as sent by an observable field's set, mark
        // the state dirty; any other field id is ignored and returns false.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which drives mboundView14.
     */
    private boolean onChangeViewModelPrevBackupValidity(androidx.databinding.ObservableField<java.lang.String> ViewModelPrevBackupValidity, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which drives mboundView10's visibility.
     */
    private boolean onChangeViewModelHasPrevBackup(androidx.databinding.ObservableBoolean ViewModelHasPrevBackup, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which drives mboundView6's enabled state.
     */
    private boolean onChangeViewModelStartEnabled(androidx.databinding.ObservableBoolean ViewModelStartEnabled, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for mboundView11.
     */
    private boolean onChangeViewModelPreviousCode(androidx.databinding.ObservableField<java.lang.String> ViewModelPreviousCode, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20 for mboundView13.
     */
    private boolean onChangeViewModelPrevBackupCreated(androidx.databinding.ObservableField<java.lang.String> ViewModelPrevBackupCreated, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40 for mboundView2.
     */
    private boolean onChangeViewModelSizeMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelSizeMessage, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80 for mboundView8's progress.
     */
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x100 for mboundView7.
     */
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x200 for mboundView1.
     */
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x400 for mboundView4's text.
     */
    private boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel ViewModel, int fieldId) {
        // Reacts only to a whole-object notification from the view model; property notifications
        // with other ids leave the views as they are.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x1000 for mboundView3's text.
     */
    private boolean onChangeViewModelBackupPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelBackupPassword, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step, so a change that arrives during this
        // pass sets a fresh bit and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrevBackupValidityGet = null;
        boolean viewModelHasPrevBackupGet = false;
        java.lang.String viewModelSizeMessageGet = null;
        boolean viewModelStartEnabledGet = false;
        java.lang.String viewModelPreviousCodeGet = null;
        androidx.databinding.ObservableInt viewModelProgress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        // One read of mViewModel is used for the whole pass, so a concurrent setViewModel cannot
        // mix two view models in one pass.
        cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSizeMessage = null;
        int viewModelProgressGet = 0;
        cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel.BackupStateEnum viewModelStateViewModelStateGet = null;
        int viewModelStateCalculatingSizeVisibility = 0;
        int viewModelStateUploadingBackupVisibility = 0;
        int viewModelStateSizeCalculatedVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrevBackupValidity = null;
        boolean viewModelHasPrevBackupJavaLangBooleanFalse = false;
        androidx.databinding.ObservableBoolean viewModelHasPrevBackup = null;
        boolean viewModelStateSizeCalculated = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        java.lang.String viewModelBackupPasswordGet = null;
        java.lang.String viewModelMessageGet = null;
        boolean viewModelStateCalculatingSizeViewModelState = false;
        java.lang.String viewModelPrevBackupCreatedGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPreviousCode = null;
        int viewModelHasPrevBackupJavaLangBooleanFalseViewModelPrevBackupCreated = 0;
        androidx.databinding.ObservableBoolean viewModelStartEnabled = null;
        androidx.databinding.ObservableField<cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel.BackupStateEnum> viewModelState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBackupPassword = null;
        boolean viewModelStateUploadingBackup = false;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrevBackupCreated = null;

        // 0x3fff covers bits 0 to 13, the twelve observables, the view model and the full pass;
        // the higher bits are only added inside this method.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x2801 is state (0x1), view model (0x800) and full pass (0x2000). Example: a state
            // change to UploadingBackup sets only 0x1, so this block and the visibility block run
            // while every other mask gives zero.
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.state;
                    }
                    // With a null view model this registers null, which drops the listener on the
                    // previous state field.
                    updateRegistration(0, viewModelState);


                    // A null field leaves the state null, so all three comparisons below are false
                    // and every state-driven view becomes GONE.
                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateViewModelStateGet = viewModelState.get();
                    }


                    // read viewModel.state.get() == BackupViewModel.BackupStateEnum.CalculatingSize
                    viewModelStateCalculatingSizeViewModelState = (viewModelStateViewModelStateGet) == (cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel.BackupStateEnum.CalculatingSize);
                    // read viewModel.state.get() == BackupViewModel.BackupStateEnum.UploadingBackup
                    viewModelStateUploadingBackup = (viewModelStateViewModelStateGet) == (cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel.BackupStateEnum.UploadingBackup);
                    // read viewModel.state.get() == BackupViewModel.BackupStateEnum.SizeCalculated
                    viewModelStateSizeCalculated = (viewModelStateViewModelStateGet) == (cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel.BackupStateEnum.SizeCalculated);
                // Records the branch of the CalculatingSize test in the bit pair from the flag
                // mapping: 0x200000 when true, 0x100000 when false.
                if((dirtyFlags & 0x2801L) != 0) {
                    if(viewModelStateCalculatingSizeViewModelState) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Same record for UploadingBackup, in 0x20000 or 0x10000.
                if((dirtyFlags & 0x2801L) != 0) {
                    if(viewModelStateUploadingBackup) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Same record for SizeCalculated, in 0x8000 or 0x4000.
                if((dirtyFlags & 0x2801L) != 0) {
                    if(viewModelStateSizeCalculated) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.state.get() == BackupViewModel.BackupStateEnum.CalculatingSize ? View.VISIBLE : View.GONE
                    viewModelStateCalculatingSizeVisibility = ((viewModelStateCalculatingSizeViewModelState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.state.get() == BackupViewModel.BackupStateEnum.UploadingBackup ? View.VISIBLE : View.GONE
                    viewModelStateUploadingBackupVisibility = ((viewModelStateUploadingBackup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.state.get() == BackupViewModel.BackupStateEnum.SizeCalculated ? View.VISIBLE : View.GONE
                    viewModelStateSizeCalculatedVisibility = ((viewModelStateSizeCalculated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x2802 adds prevBackupValidity (0x2) to the view model and full-pass bits.
            if ((dirtyFlags & 0x2802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.prevBackupValidity
                        viewModelPrevBackupValidity = viewModel.prevBackupValidity;
                    }
                    updateRegistration(1, viewModelPrevBackupValidity);


                    if (viewModelPrevBackupValidity != null) {
                        // read viewModel.prevBackupValidity.get()
                        viewModelPrevBackupValidityGet = viewModelPrevBackupValidity.get();
                    }
            }

            if ((dirtyFlags & 0x2804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPrevBackup
                        viewModelHasPrevBackup = viewModel.hasPrevBackup;
                    }
                    updateRegistration(2, viewModelHasPrevBackup);


                    // A null hasPrevBackup reads as false, which the negation turns into true and
                    // so hides mboundView10.
                    if (viewModelHasPrevBackup != null) {
                        // read viewModel.hasPrevBackup.get()
                        viewModelHasPrevBackupGet = viewModelHasPrevBackup.get();
                    }


                    // read !viewModel.hasPrevBackup.get()
                    viewModelHasPrevBackupJavaLangBooleanFalse = !viewModelHasPrevBackupGet;
                // Records the hasPrevBackup branch: 0x40000 when hidden, 0x80000 when shown.
                if((dirtyFlags & 0x2804L) != 0) {
                    if(viewModelHasPrevBackupJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read !viewModel.hasPrevBackup.get() ? View.GONE : View.VISIBLE
                    viewModelHasPrevBackupJavaLangBooleanFalseViewModelPrevBackupCreated = ((viewModelHasPrevBackupJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x2808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startEnabled
                        viewModelStartEnabled = viewModel.startEnabled;
                    }
                    updateRegistration(3, viewModelStartEnabled);


                    // A null startEnabled leaves false, so the start button is disabled.
                    if (viewModelStartEnabled != null) {
                        // read viewModel.startEnabled.get()
                        viewModelStartEnabledGet = viewModelStartEnabled.get();
                    }
            }
            // Example: a change to previousCode alone sets 0x10, which only this mask (0x2810) and
            // the matching setText block share, so only mboundView11 is rewritten.
            if ((dirtyFlags & 0x2810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previousCode
                        viewModelPreviousCode = viewModel.previousCode;
                    }
                    updateRegistration(4, viewModelPreviousCode);


                    if (viewModelPreviousCode != null) {
                        // read viewModel.previousCode.get()
                        viewModelPreviousCodeGet = viewModelPreviousCode.get();
                    }
            }
            if ((dirtyFlags & 0x2820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.prevBackupCreated
                        viewModelPrevBackupCreated = viewModel.prevBackupCreated;
                    }
                    updateRegistration(5, viewModelPrevBackupCreated);


                    if (viewModelPrevBackupCreated != null) {
                        // read viewModel.prevBackupCreated.get()
                        viewModelPrevBackupCreatedGet = viewModelPrevBackupCreated.get();
                    }
            }
            if ((dirtyFlags & 0x2840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sizeMessage
                        viewModelSizeMessage = viewModel.sizeMessage;
                    }
                    updateRegistration(6, viewModelSizeMessage);


                    if (viewModelSizeMessage != null) {
                        // read viewModel.sizeMessage.get()
                        viewModelSizeMessageGet = viewModelSizeMessage.get();
                    }
            }
            if ((dirtyFlags & 0x2880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    updateRegistration(7, viewModelProgress);


                    // A null progress field leaves 0.
                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
            }
            if ((dirtyFlags & 0x2900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.message;
                    }
                    updateRegistration(8, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x2a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(9, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            if ((dirtyFlags & 0x2c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.confirmPassword;
                    }
                    updateRegistration(10, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            // Mask 0x3800 is backupPassword (0x1000) with the view model and full-pass bits.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backupPassword
                        viewModelBackupPassword = viewModel.backupPassword;
                    }
                    updateRegistration(12, viewModelBackupPassword);


                    if (viewModelBackupPassword != null) {
                        // read viewModel.backupPassword.get()
                        viewModelBackupPasswordGet = viewModelBackupPassword.get();
                    }
            }
        }

        // Runs only in a full pass, so the background uses the theme current at that moment, and
        // the watchers and click listeners are attached once.
        if ((dirtyFlags & 0x2000L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
            this.mboundView12.setOnClickListener(mCallback45);
            // Only the inverse listener is given; the before, on and after callbacks are null, so
            // each text change just calls mboundView3androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback43);
            this.mboundView9.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            // Shown when hasPrevBackup is true, GONE otherwise.
            this.mboundView10.setVisibility(viewModelHasPrevBackupJavaLangBooleanFalseViewModelPrevBackupCreated);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelPreviousCodeGet);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelPrevBackupCreatedGet);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelPrevBackupValidityGet);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSizeMessageGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // Writes the model text back; the same unchanged-text check in setText keeps this from
            // disturbing the edit in progress.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBackupPasswordGet);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            // Example: in SizeCalculated, mboundView3, 4 and 6 are VISIBLE and 5, 8 and 9 are
            // GONE; in UploadingBackup only 8 and 9 are VISIBLE.
            this.mboundView3.setVisibility(viewModelStateSizeCalculatedVisibility);
            this.mboundView4.setVisibility(viewModelStateSizeCalculatedVisibility);
            this.mboundView5.setVisibility(viewModelStateCalculatingSizeVisibility);
            this.mboundView6.setVisibility(viewModelStateSizeCalculatedVisibility);
            this.mboundView8.setVisibility(viewModelStateUploadingBackupVisibility);
            this.mboundView9.setVisibility(viewModelStateUploadingBackupVisibility);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            // Only enables or disables; visibility comes from the state block above.
            this.mboundView6.setEnabled(viewModelStartEnabledGet);
        }
        if ((dirtyFlags & 0x2900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x2880L) != 0) {

            this.mboundView8.setProgress(viewModelProgressGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor; an unknown id does
        // nothing, and so does a click while no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Start button (id 1).
                    viewModel.backupAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Abort button (id 2), shown only during upload.
                    viewModel.abortAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Share button (id 3) inside the previous-backup block.
                    viewModel.sharePrevBackupAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.prevBackupValidity
        flag 2 (0x4L): viewModel.hasPrevBackup
        flag 3 (0x8L): viewModel.startEnabled
        flag 4 (0x10L): viewModel.previousCode
        flag 5 (0x20L): viewModel.prevBackupCreated
        flag 6 (0x40L): viewModel.sizeMessage
        flag 7 (0x80L): viewModel.progress
        flag 8 (0x100L): viewModel.message
        flag 9 (0x200L): viewModel.description
        flag 10 (0x400L): viewModel.confirmPassword
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): viewModel.backupPassword
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): viewModel.state.get() == BackupViewModel.BackupStateEnum.SizeCalculated ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.state.get() == BackupViewModel.BackupStateEnum.SizeCalculated ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.state.get() == BackupViewModel.BackupStateEnum.UploadingBackup ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.state.get() == BackupViewModel.BackupStateEnum.UploadingBackup ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): !viewModel.hasPrevBackup.get() ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): !viewModel.hasPrevBackup.get() ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): viewModel.state.get() == BackupViewModel.BackupStateEnum.CalculatingSize ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.state.get() == BackupViewModel.BackupStateEnum.CalculatingSize ? View.VISIBLE : View.GONE
    flag mapping end*/
}
