/*
 * Fills the footer's two text views with the strings returned by
 * SystemUtils.getAppStoreUrlRedirect and getGooglePlayUrlRedirect. With no variables or
 * observables, the only dirty bit is 0x1 from invalidateAll. The strings are therefore read once
 * per full refresh, when executeBindings runs.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPdfFooterBindingImpl extends LayoutPdfFooterBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutPdfFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at index 0 and the two text views at 1 and 2, found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPdfFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing is ever passed to updateRegistration.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, so every rebind is a full one.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no observable change can arrive here; returning false
        // requests no rebind.
        switch (localFieldId) {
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
        java.lang.String systemUtilsAppStoreUrlRedirect = null;
        java.lang.String systemUtilsGooglePlayUrlRedirect = null;

        // The static getters are called when executeBindings runs, not in the constructor. The
        // texts therefore reflect their values at that bind and change again only after another
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {


                // read SystemUtils.getAppStoreUrlRedirect()
                systemUtilsAppStoreUrlRedirect = cz.elvitro.camelot.utils.SystemUtils.getAppStoreUrlRedirect();
                // read SystemUtils.getGooglePlayUrlRedirect()
                systemUtilsGooglePlayUrlRedirect = cz.elvitro.camelot.utils.SystemUtils.getGooglePlayUrlRedirect();
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // A null string from either getter leaves that text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, systemUtilsAppStoreUrlRedirect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, systemUtilsGooglePlayUrlRedirect);
        }
    }
}
