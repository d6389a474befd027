/*
 * Connects the eleven bound views of the restore page to a RestoreViewModel in both directions. A
 * change to an observed view model field reaches onFieldChange, which sets one dirty bit per slot
 * and asks for a rebind. executeBindings then snapshots the bits, reads only the dirty fields,
 * re-registers observers on them, and pushes the values into the views. The two edit texts write
 * back into backupCode and backupPassword through inverse listeners, and three buttons route
 * clicks through _internalCallbackOnClick to sealsAction, confirmAction or abortAction. Bits 10 to
 * 17 never come from observers: executeBindings sets them only on its local copy, to record which
 * way each state or seals test went.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageRestoreBindingImpl extends PageRestoreBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Two-way bound to backupCode; visible only while state is Initial.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView1;
    /**
     * Clicks call abortAction; visible only while state is DownloadingBackup.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Two-way bound to backupPassword. Its visibility is never set here, but it is enabled only
     * while state is Initial.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView3;
    /**
     * Clicks call sealsAction; enabled only while state is Initial.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView4;
    /**
     * Visible only while state is CheckingBackupCode.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * Shows message. Its text color is the theme's primary text color when seals is empty or
     * missing, and the green color otherwise.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView6;
    /**
     * Shows sealStatusImage; visible only while state is Initial.
     */
    @NonNull
    private final cz.elvitro.camelot.views.BindableImageView mboundView7;
    /**
     * Clicks call confirmAction. Visible only in Initial, and enabled by isStartEnabled.
     */
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView8;
    /**
     * Shows progress; visible only while state is DownloadingBackup.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    /**
     * Each of the three listeners carries a source id (1, 2 or 3), which _internalCallbackOnClick
     * switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the backup code text changes and copies the text into viewModel.backupCode.
        // It does nothing if either the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of ViewModel.backupCode.get()
            //         is ViewModel.backupCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel
            cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel ViewModel = mViewModel;
            // ViewModel.backupCode != null
            boolean ViewModelBackupCodeJavaLangObjectNull = false;
            // ViewModel.backupCode
            androidx.databinding.ObservableField<java.lang.String> ViewModelBackupCode = null;



            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelBackupCode = ViewModel.backupCode;

                ViewModelBackupCodeJavaLangObjectNull = (ViewModelBackupCode) != (null);
                if (ViewModelBackupCodeJavaLangObjectNull) {




                    // Setting the field notifies its observer on slot 6, which sets flag 0x40, so
                    // the next pass reads the value back.
                    ViewModelBackupCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the backup code listener, but for the password field, viewModel.backupPassword,
     * slot 8 and flag 0x100.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.backupPassword.get()
            //         is ViewModel.backupPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // ViewModel.backupPassword != null
            boolean ViewModelBackupPasswordJavaLangObjectNull = false;
            // ViewModel
            cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel ViewModel = mViewModel;
            // ViewModel.backupPassword
            androidx.databinding.ObservableField<java.lang.String> ViewModelBackupPassword = null;
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;



            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelBackupPassword = ViewModel.backupPassword;

                ViewModelBackupPasswordJavaLangObjectNull = (ViewModelBackupPassword) != (null);
                if (ViewModelBackupPasswordJavaLangObjectNull) {




                    ViewModelBackupPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public PageRestoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven bound views, at indexes 0 to 10 of bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PageRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observable slots. Slots 0 to 6 and 8 are view model fields and slot 7 is the view
        // model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 9
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cz.elvitro.camelot.views.BindableImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 calls sealsAction (mboundView4), 2 calls confirmAction (mboundView8), 3
        // calls abortAction (mboundView10).
        mCallback83 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 3);
        mCallback81 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with flag 9 alone. Every mask
                // executeBindings tests includes 0x200, so this one bit rereads every field and
                // also runs the listener and background block that nothing else triggers.
                mDirtyFlags = 0x200L;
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
        // 34 is the viewModel variable id; any other id returns false.
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel ViewModel) {
        // Moves slot 7's observer to the new view model, or removes it when the new value is null.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every read mask except the lone 0x200 block. Example: swapping view
            // models rereads all eight fields and re-registers slots 0 to 6 and 8 on the new
            // object, but does not reattach listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each handler sets the bit with
        // the same index: slot 3 sets 0x8, slot 8 sets 0x100. Returning true tells the library to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.databinding.ObservableField<cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel.RestoreStateEnum>) object, fieldId);
            case 1 :
                return onChangeViewModelSealStatusImage((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeViewModelSeals((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeViewModelIsStartEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBackupCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelBackupPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel.RestoreStateEnum> ViewModelState, int fieldId) {
        // fieldId 0 is the whole-value change an observable sends when its value is set; any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSealStatusImage(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelSealStatusImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeals(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelSeals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStartEnabled(androidx.databinding.ObservableBoolean ViewModelIsStartEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackupCode(androidx.databinding.ObservableField<java.lang.String> ViewModelBackupCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change with id 0 on the view model itself sets 0x80, which makes the next pass reread
     * every field of the view model.
     */
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackupPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelBackupPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits together under the lock. Changes that arrive while this
            // pass runs set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at its default (null, false or 0). When the view model or a field is
        // missing, views receive those defaults.
        boolean viewModelStateEqualsRestoreViewModelRestoreStateEnumInitial = false;
        android.graphics.Bitmap viewModelSealStatusImageGet = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelSealStatusImage = null;
        java.util.List<java.lang.String> viewModelSealsGet = null;
        boolean viewModelIsStartEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelIsStartEnabled = null;
        int viewModelProgressGet = 0;
        androidx.databinding.ObservableInt viewModelProgress = null;
        java.lang.String viewModelMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelBackupCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBackupCode = null;
        java.lang.String viewModelBackupPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBackupPassword = null;
        int viewModelSealsSize = 0;
        int viewModelStateEqualsRestoreViewModelRestoreStateEnumInitialViewVISIBLEViewGONE = 0;
        boolean viewModelStateEqualsRestoreViewModelRestoreStateEnumCheckingBackupCode = false;
        androidx.databinding.ObservableField<cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel.RestoreStateEnum> viewModelState = null;
        int viewModelSealsSizeInt0ViewTextColorPrimaryTextColorViewTextColorGreenColor = 0;
        boolean viewModelStateEqualsRestoreViewModelRestoreStateEnumDownloadingBackup = false;
        int viewModelStateEqualsRestoreViewModelRestoreStateEnumDownloadingBackupViewVISIBLEViewGONE = 0;
        int viewModelStateEqualsRestoreViewModelRestoreStateEnumCheckingBackupCodeViewVISIBLEViewGONE = 0;
        cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel viewModel = mViewModel;
        boolean viewModelSealsSizeInt0 = false;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelSeals = null;
        cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel.RestoreStateEnum viewModelStateGet = null;

        // 0x3ff covers the nine slot bits plus flag 9; when none is set, no view model field is
        // read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Runs when state, the view model or a full rebind is dirty: 0x281 = 0x200 | 0x80 |
            // 0x1.
            if ((dirtyFlags & 0x281L) != 0) {
                    // read viewModel.state

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                // Registers even when viewModelState is null, which drops any observer left on
                // slot 0 from an earlier view model.
                updateRegistration(0, viewModelState);


                // A null view model or a null state leaves viewModelStateGet null, so all three
                // tests below are false. The Initial views then end up GONE, mboundView3 and
                // mboundView4 are disabled, and mboundView5, mboundView9 and mboundView10 are
                // GONE.
                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGet = viewModelState.get();
                }


                // read viewModel.state.equals(RestoreStateEnum.CheckingBackupCode)
                viewModelStateEqualsRestoreViewModelRestoreStateEnumCheckingBackupCode = (viewModelStateGet) == (cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel.RestoreStateEnum.CheckingBackupCode);
                // read viewModel.state.equals(RestoreStateEnum.Initial)
                viewModelStateEqualsRestoreViewModelRestoreStateEnumInitial = (viewModelStateGet) == (cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel.RestoreStateEnum.Initial);
                // read viewModel.state.equals(RestoreStateEnum.DownloadingBackup)
                viewModelStateEqualsRestoreViewModelRestoreStateEnumDownloadingBackup = (viewModelStateGet) == (cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel.RestoreStateEnum.DownloadingBackup);
                // Records each state test on the local copy only: CheckingBackupCode sets 0x8000
                // or 0x4000, Initial sets 0x20000 or 0x10000, and DownloadingBackup sets 0x800 or
                // 0x400.
                if((dirtyFlags & 0x281L) != 0) {
                    if(viewModelStateEqualsRestoreViewModelRestoreStateEnumCheckingBackupCode) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x281L) != 0) {
                    if(viewModelStateEqualsRestoreViewModelRestoreStateEnumInitial) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Example: state DownloadingBackup sets 0x4000, 0x10000 and 0x800. Later it shows
                // mboundView9 and mboundView10 and hides the Initial views and mboundView5.
                if((dirtyFlags & 0x281L) != 0) {
                    if(viewModelStateEqualsRestoreViewModelRestoreStateEnumDownloadingBackup) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModelStateEqualsRestoreViewModelRestoreStateEnumInitial ? View.VISIBLE : View.GONE
                viewModelStateEqualsRestoreViewModelRestoreStateEnumInitialViewVISIBLEViewGONE = ((viewModelStateEqualsRestoreViewModelRestoreStateEnumInitial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelStateEqualsRestoreViewModelRestoreStateEnumCheckingBackupCode ? View.VISIBLE : View.GONE
                viewModelStateEqualsRestoreViewModelRestoreStateEnumCheckingBackupCodeViewVISIBLEViewGONE = ((viewModelStateEqualsRestoreViewModelRestoreStateEnumCheckingBackupCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelStateEqualsRestoreViewModelRestoreStateEnumDownloadingBackup ? View.VISIBLE : View.GONE
                viewModelStateEqualsRestoreViewModelRestoreStateEnumDownloadingBackupViewVISIBLEViewGONE = ((viewModelStateEqualsRestoreViewModelRestoreStateEnumDownloadingBackup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x282 is the sealStatusImage bit plus the view model and full-rebind bits.
            if ((dirtyFlags & 0x282L) != 0) {
                    // read viewModel.sealStatusImage

                if (viewModel != null) {
                    // read viewModel.sealStatusImage
                    viewModelSealStatusImage = viewModel.sealStatusImage;
                }
                updateRegistration(1, viewModelSealStatusImage);


                if (viewModelSealStatusImage != null) {
                    // read viewModel.sealStatusImage.get()
                    viewModelSealStatusImageGet = viewModelSealStatusImage.get();
                }
            }
            // A null view model, a null seals field or a null list all give size 0, so each counts
            // as empty.
            if ((dirtyFlags & 0x284L) != 0) {
                    // read viewModel.seals

                if (viewModel != null) {
                    // read viewModel.seals
                    viewModelSeals = viewModel.seals;
                }
                updateRegistration(2, viewModelSeals);


                if (viewModelSeals != null) {
                    // read viewModel.seals.get()
                    viewModelSealsGet = viewModelSeals.get();
                }


                // read viewModel.seals.get().size()
                viewModelSealsSize = ((((viewModelSealsGet) != null) ? (viewModelSealsGet.size()) : (0)));
                // read viewModel.seals.get().size() == 0
                viewModelSealsSizeInt0 = viewModelSealsSize == 0;
                // Local record: 0x2000 when empty, 0x1000 otherwise. Example: a list of two seals
                // has size 2, is not empty, sets 0x1000, and colors mboundView6 with the theme's
                // green.
                if((dirtyFlags & 0x284L) != 0) {
                    if(viewModelSealsSizeInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.seals.get().size() == 0 ? theme primary text color : theme green color
                viewModelSealsSizeInt0ViewTextColorPrimaryTextColorViewTextColorGreenColor = ((viewModelSealsSizeInt0) ? (cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getPrimaryTextColor()) : (cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getGreenColor()));
            }
            // When the view model or field is null, isStartEnabled reads as false, which disables
            // mboundView8.
            if ((dirtyFlags & 0x288L) != 0) {
                    // read viewModel.isStartEnabled

                if (viewModel != null) {
                    // read viewModel.isStartEnabled
                    viewModelIsStartEnabled = viewModel.isStartEnabled;
                }
                updateRegistration(3, viewModelIsStartEnabled);


                if (viewModelIsStartEnabled != null) {
                    // read viewModel.isStartEnabled.get()
                    viewModelIsStartEnabledGet = viewModelIsStartEnabled.get();
                }
            }
            // When progress is missing it reads as 0, so the download bar is set to 0.
            if ((dirtyFlags & 0x290L) != 0) {
                    // read viewModel.progress

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                updateRegistration(4, viewModelProgress);


                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
            }
            // A missing message leaves viewModelMessageGet null, and that null is passed to
            // setText for mboundView6.
            if ((dirtyFlags & 0x2a0L) != 0) {
                    // read viewModel.message

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                updateRegistration(5, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
            // 0x2c0 is the backupCode bit 0x40 plus the view model and full-rebind bits.
            if ((dirtyFlags & 0x2c0L) != 0) {
                    // read viewModel.backupCode

                if (viewModel != null) {
                    // read viewModel.backupCode
                    viewModelBackupCode = viewModel.backupCode;
                }
                updateRegistration(6, viewModelBackupCode);


                if (viewModelBackupCode != null) {
                    // read viewModel.backupCode.get()
                    viewModelBackupCodeGet = viewModelBackupCode.get();
                }
            }
            // 0x380 is the backupPassword bit 0x100 plus the view model and full-rebind bits;
            // password updates use slot 8.
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.backupPassword

                if (viewModel != null) {
                    // read viewModel.backupPassword
                    viewModelBackupPassword = viewModel.backupPassword;
                }
                updateRegistration(8, viewModelBackupPassword);


                if (viewModelBackupPassword != null) {
                    // read viewModel.backupPassword.get()
                    viewModelBackupPasswordGet = viewModelBackupPassword.get();
                }
            }
        }
        // Runs only on a full rebind: it sets the themed background, the text watchers that feed
        // the inverse listeners, and the three click callbacks. A setViewModel call alone does not
        // repeat this block.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
            // Only the after-change hook is wired, to mboundView1androidTextAttrChanged; the
            // before and on-change hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback83);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback81);
            this.mboundView8.setOnClickListener(mCallback82);
        }
        // Pushes backupCode into mboundView1; the value is null when the view model or field is
        // missing.
        if ((dirtyFlags & 0x2c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBackupCodeGet);
        }
        // One state snapshot drives all of these views. The password field and mboundView4 change
        // their enabled state rather than their visibility.
        if ((dirtyFlags & 0x281L) != 0) {
            this.mboundView1.setVisibility(viewModelStateEqualsRestoreViewModelRestoreStateEnumInitialViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(viewModelStateEqualsRestoreViewModelRestoreStateEnumDownloadingBackupViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelStateEqualsRestoreViewModelRestoreStateEnumInitialViewVISIBLEViewGONE);
            this.mboundView3.setEnabled(viewModelStateEqualsRestoreViewModelRestoreStateEnumInitial);
            this.mboundView4.setEnabled(viewModelStateEqualsRestoreViewModelRestoreStateEnumInitial);
            this.mboundView5.setVisibility(viewModelStateEqualsRestoreViewModelRestoreStateEnumCheckingBackupCodeViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelStateEqualsRestoreViewModelRestoreStateEnumInitialViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelStateEqualsRestoreViewModelRestoreStateEnumInitialViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelStateEqualsRestoreViewModelRestoreStateEnumDownloadingBackupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBackupPasswordGet);
        }
        // The color and the text of mboundView6 update separately: a seals change recolors it, and
        // a message change (0x2a0) replaces its text.
        if ((dirtyFlags & 0x284L) != 0) {
            this.mboundView6.setTextColor(viewModelSealsSizeInt0ViewTextColorPrimaryTextColorViewTextColorGreenColor);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // setBitmap receives null when the image field or the view model is missing.
            this.mboundView7.setBitmap(viewModelSealStatusImageGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // isStartEnabled controls only whether mboundView8 is enabled; its visibility follows
            // state.
            this.mboundView8.setEnabled(viewModelIsStartEnabledGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            this.mboundView9.setProgress(viewModelProgressGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. mViewModel is read again
        // on every click, so a click with no view model set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.sealsAction()
                // localize variables for thread safety
                cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sealsAction();
                }
                break;
            }
            case 2: {
                // viewModel.confirmAction()
                // localize variables for thread safety
                cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.confirmAction();
                }
                break;
            }
            case 3: {
                // viewModel.abortAction()
                // localize variables for thread safety
                cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.abortAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.sealStatusImage
        flag 2 (0x4L): viewModel.seals
        flag 3 (0x8L): viewModel.isStartEnabled
        flag 4 (0x10L): viewModel.progress
        flag 5 (0x20L): viewModel.message
        flag 6 (0x40L): viewModel.backupCode
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): viewModel.backupPassword
        flag 9 (0x200L): null
        flag 10 (0x400L): state is not DownloadingBackup
        flag 11 (0x800L): state is DownloadingBackup
        flag 12 (0x1000L): seals are not empty
        flag 13 (0x2000L): seals are empty
        flag 14 (0x4000L): state is not CheckingBackupCode
        flag 15 (0x8000L): state is CheckingBackupCode
        flag 16 (0x10000L): state is not Initial
        flag 17 (0x20000L): state is Initial
    flag mapping end*/
}
