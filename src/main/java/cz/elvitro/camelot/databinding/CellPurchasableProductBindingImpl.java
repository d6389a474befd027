/*
 * Binds a purchasable product cell: a FrameLayout root, a RelativeLayout that carries the model
 * image as background and the click handler, and three text views for title, description and
 * price. Dirty bits are 0x1 for the price field, 0x2 for the view model, 0x4 for the model and 0x8
 * for the setup pass. Two observable slots are watched: slot 0 holds the model's priceFormatted
 * ObservableField and slot 1 the view model. A set on either raises a rebind without a setter
 * being called. A click passes the current model to the view model's itemSelected.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellPurchasableProductBindingImpl extends CellPurchasableProductBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView3;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public CellPurchasableProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one per bound view, indexed as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellPurchasableProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two slots handled in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies the 0xd, 0x8 and 0xc masks, so the first pass fills image,
                // texts, price and click listener.
                mDirtyFlags = 0x8L;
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
        if (15 == variableId) {
            setModel((cz.elvitro.camelot.models.PurchaseItemModel) variable);
        }
        else if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.base.BaseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.elvitro.camelot.models.PurchaseItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting the model does not register anything itself; observation of its
            // priceFormatted moves during executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.base.BaseListViewModel ViewModel) {
        // Swaps observation in slot 1 to the new view model, so its later notifications land in
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with an ObservableField of String in
                // executeBindings, so the unchecked cast matches.
                return onChangeModelPriceFormatted((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.base.BaseListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPriceFormatted(androidx.databinding.ObservableField<java.lang.String> ModelPriceFormatted, int fieldId) {
        // Only BR._all counts, which is the id an ObservableField reports on set; any other id
        // returns false and marks nothing.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.base.BaseListViewModel ViewModel, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks in executeBindings, so it only triggers a
                    // pass; the view model itself is read at click time.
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
            // Taking and clearing the flags under one lock keeps a concurrent setter's bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.models.PurchaseItemModel model = mModel;
        cz.elvitro.camelot.viewmodels.base.BaseListViewModel viewModel = mViewModel;
        java.lang.String modelPriceFormattedJavaLangObjectNullModelPriceFormattedGet = null;
        android.graphics.drawable.Drawable modelImage = null;
        java.lang.String modelDescription = null;
        androidx.databinding.ObservableField<java.lang.String> modelPriceFormatted = null;
        java.lang.String modelTitle = null;

        // 0xd is the price bit 0x1, the model bit 0x4 and the setup bit 0x8; a set on
        // priceFormatted gives 0x1, which passes 0xd but not 0xc, so only the price text is
        // refreshed.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.image
                        modelImage = model.getImage();
                        // read model.description
                        modelDescription = model.getDescription();
                        // read model.title
                        modelTitle = model.getTitle();
                    }
            }

                    if (model != null) {
                        // read model.priceFormatted
                        modelPriceFormatted = model.priceFormatted;
                    }
                    // Moves slot 0 to the current model's price field, or drops it when there is
                    // none, before the value is read, so later sets on that field are seen.
                    updateRegistration(0, modelPriceFormatted);


                    if (modelPriceFormatted != null) {
                        // read model.priceFormatted.get()
                        modelPriceFormattedJavaLangObjectNullModelPriceFormattedGet = modelPriceFormatted.get();
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener is attached only on the setup pass.
            this.mboundView1.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The model image becomes the RelativeLayout's background; a null model clears image
            // and both texts.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelPriceFormattedJavaLangObjectNullModelPriceFormattedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        cz.elvitro.camelot.models.PurchaseItemModel model = mModel;
        // viewModel
        cz.elvitro.camelot.viewmodels.base.BaseListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model makes clicks do nothing; the model is passed even when null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.itemSelected(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
