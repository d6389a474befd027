/*
 * Binds a seal list row: a LinearLayout root, an ImageView for the seal icon, a text view for its
 * name and an included separator. Dirty bits are 0x1 for the view model, 0x2 for the seal's icon
 * field, 0x4 for the seal and 0x8 for the setup pass. Two slots are observed: slot 0 holds the
 * view model and slot 1 the seal's icon ObservableField, so a new icon redraws without setSeal
 * being called. The separator binding is invalidated, checked and executed together with this one,
 * and a click hands the current seal to the view model's onSealClicked.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.persistence.Seal;

public class CellSealBindingImpl extends CellSealBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3 of the four holds the included separator under the root at index 0, which is why
        // bindings[3] is read as a LayoutListSeparatorBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {3},
            new int[] {cz.elvitro.camelot.R.layout.layout_list_separator});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutListSeparatorBinding mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public CellSealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellSealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match slot 0 (view model) and slot 1 (seal icon) in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[3];
        // Registers the included separator binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xe, 0xc and 0x8 masks, so the first pass sets icon, name,
                // background and click listener.
                mDirtyFlags = 0x8L;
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
        // Pending work in the nested separator counts even when this binding's flags are zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setSeal((Seal) variable);
        }
        else if (3 == variableId) {
            setSealsViewModel((cz.elvitro.camelot.viewmodels.seals.SealListViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeal(@Nullable Seal Seal) {
        this.mSeal = Seal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSealsViewModel(@Nullable cz.elvitro.camelot.viewmodels.seals.SealListViewModelBase SealsViewModel) {
        // Moves observation in slot 0 to the new view model so its notifications reach
        // onChangeSealsViewModel.
        updateRegistration(0, SealsViewModel);
        this.mSealsViewModel = SealsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSealsViewModel((cz.elvitro.camelot.viewmodels.seals.SealListViewModelBase) object, fieldId);
            case 1 :
                // Slot 1 is only registered with seal.icon, an ObservableField of Drawable, so the
                // cast matches.
                return onChangeSealIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSealsViewModel(cz.elvitro.camelot.viewmodels.seals.SealListViewModelBase SealsViewModel, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks in executeBindings; the view model is used
                    // only when a click arrives.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSealIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SealIcon, int fieldId) {
        // Only BR._all, the id an ObservableField reports on set, marks the icon dirty; other ids
        // return false.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.persistence.Seal seal = mSeal;
        cz.elvitro.camelot.viewmodels.seals.SealListViewModelBase sealsViewModel = mSealsViewModel;
        java.lang.String sealGetName = null;
        android.graphics.drawable.Drawable sealIconGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> sealIcon = null;

        // 0xe is the icon bit 0x2, the seal bit 0x4 and the setup bit 0x8; a set on the icon gives
        // 0x2, which passes 0xe but not 0xc, so the image refreshes while the name is not re-read.
        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (seal != null) {
                        // read seal.name
                        sealGetName = seal.getName();
                    }
            }

                    if (seal != null) {
                        // read seal.icon
                        sealIcon = seal.icon;
                    }
                    // Rebinds slot 1 to the current seal's icon field, or drops it for a null
                    // seal, before reading the value, so later icon sets are observed.
                    updateRegistration(1, sealIcon);


                    if (sealIcon != null) {
                        // read seal.icon.get()
                        sealIconGet = sealIcon.get();
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The theme ripple is read only on the setup pass, so a theme change shows only after
            // invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView0.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null seal or icon field leaves sealIconGet null, which clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, sealIconGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sealGetName);
        }
        // The separator's pending bindings run after this row's own views.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sealsViewModel != null
        boolean sealsViewModelJavaLangObjectNull = false;
        // sealsViewModel
        cz.elvitro.camelot.viewmodels.seals.SealListViewModelBase sealsViewModel = mSealsViewModel;
        // seal
        cz.elvitro.camelot.persistence.Seal seal = mSeal;


        // A null view model makes clicks do nothing; the seal is passed even when null.
        sealsViewModelJavaLangObjectNull = (sealsViewModel) != (null);
        if (sealsViewModelJavaLangObjectNull) {



            sealsViewModel.onSealClicked(seal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
