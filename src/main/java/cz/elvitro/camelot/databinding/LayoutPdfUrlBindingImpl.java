/*
 * Shows a UrlPdfRenderItem in three StyleableTextViews under a LinearLayout root: title, body and
 * URL caption. setUrlRenderItem stores the item, sets dirty bit 0x1, notifies observers of
 * property 27 and requests a rebind, and invalidateAll sets 0x2. executeBindings takes and zeroes
 * the flags under the lock. It then reads the item once and writes all three texts plus the body
 * view's visibility.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutPdfUrlBindingImpl extends LayoutPdfUrlBinding  {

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
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView3;

    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; the start value -1L keeps the binding
     * pending until the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutPdfUrlBindingImpl(@Nullable DataBindingComponent t,
            @NonNull View root) {
        // Four slots come from the layout's binding tags: 0 is the root, 1 the title, 2 the body
        // and 3 the caption.
        this(t, root, mapBindings(t, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPdfUrlBindingImpl(DataBindingComponent t, View root, Object[] bindings) {
        super(t, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, so the first scheduled pass can touch them
        // all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since the full-rebind bit already covers a pending
                // item change.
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
        // Id 27 goes through the setter so that the flag and the notification happen; any other id
        // returns false.
        if (27 == variableId) {
            setUrlRenderItem((cz.elvitro.camelot.managers.pdfexport.UrlPdfRenderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrlRenderItem(@Nullable cz.elvitro.camelot.managers.pdfexport.UrlPdfRenderItem UrlRenderItem) {
        this.mUrlRenderItem = UrlRenderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
            // Zeroing inside the lock means a setter call made while the views are being updated
            // sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.managers.pdfexport.UrlPdfRenderItem urlRenderItem = mUrlRenderItem;
        java.lang.String urlRenderItemBody = null;
        java.lang.String urlRenderItemTitle = null;
        int urlRenderItemBodyIsNullViewGONEViewVISIBLE = 0;
        java.lang.String urlRenderItemUrlCaption = null;
        boolean urlRenderItemBodyIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, so the body counts as null below and
                // its view is hidden.
                if (urlRenderItem != null) {
                    // read urlRenderItem.body
                    urlRenderItemBody = urlRenderItem.getBody();
                    // read urlRenderItem.title
                    urlRenderItemTitle = urlRenderItem.getTitle();
                    // read urlRenderItem.urlCaption
                    urlRenderItemUrlCaption = urlRenderItem.getUrlCaption();
                }


                // read urlRenderItem.body == null
                urlRenderItemBodyIsNull = (urlRenderItemBody) == (null);
            // Only a null body hides the view; an empty string is not null, so it keeps the view
            // visible with no text.
            if((dirtyFlags & 0x3L) != 0) {
                if(urlRenderItemBodyIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read urlRenderItem.body == null ? View.GONE : View.VISIBLE
                urlRenderItemBodyIsNullViewGONEViewVISIBLE = ((urlRenderItemBodyIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, urlRenderItemTitle);
            // Visibility is set before the text, and in the same pass as the title and caption, so
            // all four updates reflect one item.
            this.mboundView2.setVisibility(urlRenderItemBodyIsNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, urlRenderItemBody);
            TextViewBindingAdapter.setText(this.mboundView3, urlRenderItemUrlCaption);
        }
    }
    /* flag mapping
        flag 0 (0x1L): urlRenderItem
        flag 1 (0x2L): null
        flag 2 (0x4L): urlRenderItem.body == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): urlRenderItem.body == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
