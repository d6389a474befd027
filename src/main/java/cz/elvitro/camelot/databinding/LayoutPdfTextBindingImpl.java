/*
 * Shows a TextPdfRenderItem's title and body in two StyleableTextViews under a LinearLayout root.
 * setTextRenderItem stores the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings swaps the flags to zero under the lock. If either bit was set, it
 * copies the title and body into the views.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutPdfTextBindingImpl extends LayoutPdfTextBinding  {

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

    /**
     * Nonzero from the start so the binding counts as pending before the first pass; the
     * constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutPdfTextBindingImpl(@Nullable DataBindingComponent t,
            @NonNull View root) {
        // Three slots follow the layout's binding tags: root, title view and body view; no view is
        // found by id alone.
        this(t, root, mapBindings(t, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPdfTextBindingImpl(DataBindingComponent t, View root, Object[] bindings) {
        super(t, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        // The tags that mapBindings relied on are cleared, and the root is tagged with this
        // binding so that a later bind on the same root can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id other than 4 returns false and stores nothing, so the caller learns the variable
        // was not accepted.
        if (4 == variableId) {
            setTextRenderItem((cz.elvitro.camelot.managers.pdfexport.TextPdfRenderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextRenderItem(@Nullable cz.elvitro.camelot.managers.pdfexport.TextPdfRenderItem TextRenderItem) {
        this.mTextRenderItem = TextRenderItem;
        synchronized(this) {
            // Set under the lock because executeBindings reads and zeroes the flags in one
            // synchronized step, so a bit set outside it could be lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.managers.pdfexport.TextPdfRenderItem textRenderItem = mTextRenderItem;
        java.lang.String textRenderItemBody = null;
        java.lang.String textRenderItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and both text views are cleared.
                if (textRenderItem != null) {
                    // read textRenderItem.body
                    textRenderItemBody = textRenderItem.getBody();
                    // read textRenderItem.title
                    textRenderItemTitle = textRenderItem.getTitle();
                }
        }
        // The title and body are always written together, so a changed item never shows the old
        // body with the new title.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, textRenderItemTitle);
            TextViewBindingAdapter.setText(this.mboundView2, textRenderItemBody);
        }
    }
    /* flag mapping
        flag 0 (0x1L): textRenderItem
        flag 1 (0x2L): null
    flag mapping end*/
}
