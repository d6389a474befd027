/*
 * Fills a passcode row from a PasscodeContext: its name with suffix as text and three icons shown
 * or hidden by its puk, ePuk and foolPin flags, plus an included separator. Setters mark bits in
 * mDirtyFlags and request a rebind; executeBindings snapshots and clears the bits, then updates
 * the views whose masks match. The list view model is observed through local slot 0 but is read
 * only when the row is clicked, where it receives the current passcode.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so the wrapper built in the constructor calls back into
 * _internalCallbackOnClick.
 */
public class CellPasscodeBindingImpl extends CellPasscodeBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 name text, 2 to 4 the puk, ePuk and foolPin icons, 5 the separator
        // include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The separator sits directly under the root (index 0) and lands in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {5},
            new int[] {cz.elvitro.camelot.R.layout.layout_list_separator});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutListSeparatorBinding mboundView01;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageView mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageView mboundView3;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public CellPasscodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellPasscodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by updateRegistration(0, ...) for the list view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.TintedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.TintedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.styleables.TintedImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        // Leaves only 0x4 set; both view masks below (0x4 and 0x6) include it, so the first pass
        // fills text, icons, background and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwritten, not ORed: 0x4 alone triggers every update in executeBindings.
                mDirtyFlags = 0x4L;
        }
                // The separator include is invalidated with the row before one rebind is
                // requested.
                mboundView01.invalidateAll();        requestRebind();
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
        // An id other than 25 or 38 leaves both variables unchanged and returns false.
        if (25 == variableId) {
            setPasscodesViewModel((cz.elvitro.camelot.viewmodels.passcodes.PasscodeListViewModel) variable);
        }
        else if (38 == variableId) {
            setPasscode((cz.elvitro.camelot.managers.PasscodeContext) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPasscodesViewModel(@Nullable cz.elvitro.camelot.viewmodels.passcodes.PasscodeListViewModel PasscodesViewModel) {
        // Registered before storing, so the binding listens to the new view model in place of the
        // old one; its property changes arrive through onFieldChange slot 0.
        updateRegistration(0, PasscodesViewModel);
        this.mPasscodesViewModel = PasscodesViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so a new or changed view model updates no
            // view; it matters only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPasscode(@Nullable cz.elvitro.camelot.managers.PasscodeContext Passcode) {
        // The passcode is not observed: changes inside the same PasscodeContext reach the views
        // only when setPasscode is called again or the row is invalidated.
        this.mPasscode = Passcode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePasscodesViewModel((cz.elvitro.camelot.viewmodels.passcodes.PasscodeListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasscodesViewModel(cz.elvitro.camelot.viewmodels.passcodes.PasscodeListViewModel PasscodesViewModel, int fieldId) {
        // Only fieldId 0 marks 0x1 and asks for a rebind; other property ids return false.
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
        // Bits are snapshotted and cleared under the lock, so updates arriving during this pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.viewmodels.passcodes.PasscodeListViewModel passcodesViewModel = mPasscodesViewModel;
        java.lang.String passcodeNameWithSuffix = null;
        int passcodePukBooleanViewVISIBLEViewGONE = 0;
        cz.elvitro.camelot.managers.PasscodeContext passcode = mPasscode;
        int passcodeEPukBooleanViewVISIBLEViewGONE = 0;
        boolean passcodePuk = false;
        boolean passcodeEPuk = false;
        int passcodeFoolPinBooleanViewVISIBLEViewGONE = 0;
        boolean passcodeFoolPin = false;

        // 0x6 means the passcode was set or a full refresh is running; only then are the
        // passcode's values read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null passcode the text stays null and all three icons end up GONE,
                // because the booleans keep their false defaults.
                if (passcode != null) {
                    // read passcode.nameWithSuffix
                    passcodeNameWithSuffix = passcode.getNameWithSuffix();
                    // read passcode.puk
                    passcodePuk = passcode.isPuk();
                    // read passcode.ePuk
                    passcodeEPuk = passcode.isEPuk();
                    // read passcode.foolPin
                    passcodeFoolPin = passcode.getFoolPin();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(passcodePuk) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(passcodeEPuk) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(passcodeFoolPin) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read passcode.puk ? View.VISIBLE : View.GONE
                passcodePukBooleanViewVISIBLEViewGONE = ((passcodePuk) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read passcode.ePuk ? View.VISIBLE : View.GONE
                passcodeEPukBooleanViewVISIBLEViewGONE = ((passcodeEPuk) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read passcode.foolPin ? View.VISIBLE : View.GONE
                passcodeFoolPinBooleanViewVISIBLEViewGONE = ((passcodeFoolPin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Theme background and click listener are applied only on a full refresh (0x4), so a
            // theme change appears after invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView0.setOnClickListener(mCallback7);
        }
        // Example: a passcode with puk true, ePuk false and foolPin true shows mboundView2 and
        // mboundView4 and hides mboundView3.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, passcodeNameWithSuffix);
            this.mboundView2.setVisibility(passcodePukBooleanViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(passcodeEPukBooleanViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(passcodeFoolPinBooleanViewVISIBLEViewGONE);
        }
        // The separator include runs after this row's own views are updated.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // passcodesViewModel != null
        boolean passcodesViewModelJavaLangObjectNull = false;
        // passcodesViewModel
        cz.elvitro.camelot.viewmodels.passcodes.PasscodeListViewModel passcodesViewModel = mPasscodesViewModel;
        // passcode
        cz.elvitro.camelot.managers.PasscodeContext passcode = mPasscode;


        // passcodesViewModel != null
        passcodesViewModelJavaLangObjectNull = (passcodesViewModel) != (null);
        // Only the view model is null-checked; the passcode, which may be null, is passed on as
        // read. Both fields are read once into locals when the click arrives.
        if (passcodesViewModelJavaLangObjectNull) {




            passcodesViewModel.onPasscodeClicked(passcode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passcodesViewModel
        flag 1 (0x2L): passcode
        flag 2 (0x4L): null
        flag 3 (0x8L): passcode.foolPin ? View.VISIBLE : View.GONE
        flag 4 (0x10L): passcode.foolPin ? View.VISIBLE : View.GONE
        flag 5 (0x20L): passcode.puk ? View.VISIBLE : View.GONE
        flag 6 (0x40L): passcode.puk ? View.VISIBLE : View.GONE
        flag 7 (0x80L): passcode.ePuk ? View.VISIBLE : View.GONE
        flag 8 (0x100L): passcode.ePuk ? View.VISIBLE : View.GONE
    flag mapping end*/
}
