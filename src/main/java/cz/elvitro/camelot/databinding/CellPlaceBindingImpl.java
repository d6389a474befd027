/*
 * Binds one autocomplete prediction row: a LinearLayout root, two StyleableTextViews and an
 * included separator layout. setClickListener and setPlace store their value, set a dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views whose inputs changed. Bit 0x1 marks the listener, 0x2 the prediction and 0x4 the
 * setup pass for the theme background and click handler. The included separator binding is
 * invalidated, queried and executed together with this one, and a click on the root reaches the
 * listener through _internalCallbackOnClick.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellPlaceBindingImpl extends CellPlaceBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four slots cover the three bound views plus the include; setIncludes puts
        // layout_list_separator at slot 3 under the root at index 0, which is why the constructor
        // reads bindings[3] as a LayoutListSeparatorBinding.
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
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public CellPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[3];
        // Registers the separator binding as a child of this one so the two are tied together.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value; 0x4 alone still
                // satisfies both 0x4 and 0x6 in executeBindings, so one pass fills every view.
                mDirtyFlags = 0x4L;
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
        // Reports pending work when only the nested separator is dirty, even if this binding's own
        // flags are zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setClickListener((cz.elvitro.camelot.interfaces.IOnAutocompletePredictionClickListener) variable);
        }
        else if (17 == variableId) {
            setPlace((com.google.android.libraries.places.api.model.AutocompletePrediction) variable);
        }
        else {
            // Any other id leaves both fields untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable cz.elvitro.camelot.interfaces.IOnAutocompletePredictionClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable routes to this setter.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setPlace(@Nullable com.google.android.libraries.places.api.model.AutocompletePrediction Place) {
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter racing with the bind
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.interfaces.IOnAutocompletePredictionClickListener clickListener = mClickListener;
        com.google.android.libraries.places.api.model.AutocompletePrediction place = mPlace;
        java.lang.String placeMainTextJavaLangString = null;
        java.lang.String placeSecondaryTextJavaLangString = null;

        // 0x6 is the prediction bit 0x2 or the setup bit 0x4; after only setPlace, flags are 0x2,
        // so the texts are re-read while the 0x4 block is skipped. A listener change (0x1) touches
        // no view at all.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null prediction both strings stay null and the two text views are
                // cleared.
                if (place != null) {
                    // read place.a()
                    placeMainTextJavaLangString = place.a();
                    // read place.b()
                    placeSecondaryTextJavaLangString = place.b();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The theme colour is read only on the setup pass, so a later theme change shows only
            // after invalidateAll runs again.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
            this.mboundView0.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, placeMainTextJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, placeSecondaryTextJavaLangString);
        }
        // The separator's own pending bindings run after this binding's views are updated.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // place
        com.google.android.libraries.places.api.model.AutocompletePrediction place = mPlace;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        cz.elvitro.camelot.interfaces.IOnAutocompletePredictionClickListener clickListener = mClickListener;



        // The listener and prediction are read at click time, so a listener set after the last
        // bind still fires; a null listener makes clicks do nothing, and a null prediction is
        // passed on as is.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onAutocompletePredictionClick(place);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
