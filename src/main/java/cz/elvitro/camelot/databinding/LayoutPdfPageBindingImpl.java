/*
 * Binds the layout_pdf_page layout, which has no variables. It only locates the root and the
 * content LinearLayout, and keeps the dirty-flag protocol so that the pending state clears after
 * one pass.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.elvitro.camelot.R;

public class LayoutPdfPageBindingImpl extends LayoutPdfPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The content layout is found by its id rather than by a binding tag; the value 1 is its
        // slot in the array that mapBindings fills, and the constructor passes that slot to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pdf_page_content_layout, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutPdfPageBindingImpl(@Nullable DataBindingComponent t,
            @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 is the content layout named in
        // sViewsWithIds.
        this(t, root, mapBindings(t, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutPdfPageBindingImpl(DataBindingComponent t, View root, Object[] bindings) {
        super(t, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single bit, every invalidation sets the same state; executeBindings has
                // no views to update and only zeroes it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock is all this pass does, so hasPendingBindings
            // returns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
