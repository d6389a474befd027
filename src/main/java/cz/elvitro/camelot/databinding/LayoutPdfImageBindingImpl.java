/*
 * Shows an ImagePdfRenderItem's title and bitmap in a StyleableTextView and a BindableImageView
 * under a LinearLayout root. setPhotoRenderItem stores the item, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes the flags and zeroes them under
 * the lock. It then pushes the title, the bitmap and the document-mode visibility into the views.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutPdfImageBindingImpl extends LayoutPdfImageBinding  {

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

    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; the start value -1L keeps the binding
     * pending until the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutPdfImageBindingImpl(@Nullable DataBindingComponent t,
            @NonNull View root) {
        this(t, root, mapBindings(t, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPdfImageBindingImpl(DataBindingComponent t, View root, Object[] bindings) {
        // Slot 2 of the mapped array is the image view that the superclass exposes as
        // pdfImageView; slot 0 is the root and slot 1 the caption.
        super(t, root, 0
            , (cz.elvitro.camelot.views.BindableImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pdfImageView.setTag(null);
        // The tags that mapBindings used are cleared, and the root is tagged with this binding so
        // that a later bind on the same root can return it.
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
        // Only id 13 goes to setPhotoRenderItem; any other id returns false and changes nothing.
        if (13 == variableId) {
            setPhotoRenderItem((cz.elvitro.camelot.managers.pdfexport.ImagePdfRenderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoRenderItem(@Nullable cz.elvitro.camelot.managers.pdfexport.ImagePdfRenderItem PhotoRenderItem) {
        this.mPhotoRenderItem = PhotoRenderItem;
        synchronized(this) {
            // Set under the lock because executeBindings reads and zeroes the flags in one
            // synchronized step, so a bit set outside it could be lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
        cz.elvitro.camelot.managers.pdfexport.ImagePdfRenderItem photoRenderItem = mPhotoRenderItem;
        java.lang.String photoRenderItemTitle = null;
        int photoRenderItemIsDocumentModeViewGONEViewVISIBLE = 0;
        boolean photoRenderItemIsDocumentMode = false;
        android.graphics.Bitmap photoRenderItemImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title and image null and document mode false, so the
                // caption shows empty and the image view is given a null bitmap.
                if (photoRenderItem != null) {
                    // read photoRenderItem.title
                    photoRenderItemTitle = photoRenderItem.getTitle();
                    // read photoRenderItem.image
                    photoRenderItemImage = photoRenderItem.getImage();
                    // read photoRenderItem.isDocumentMode
                    photoRenderItemIsDocumentMode = photoRenderItem.isDocumentMode();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(photoRenderItemIsDocumentMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read photoRenderItem.isDocumentMode ? View.GONE : View.VISIBLE
                photoRenderItemIsDocumentModeViewGONEViewVISIBLE = ((photoRenderItemIsDocumentMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All three updates run together whenever either bit in 0x3 was set, so they always
        // reflect one item.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(photoRenderItemIsDocumentModeViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView1, photoRenderItemTitle);
            this.pdfImageView.setBitmap(photoRenderItemImage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): photoRenderItem
        flag 1 (0x2L): null
        flag 2 (0x4L): photoRenderItem.isDocumentMode ? View.GONE : View.VISIBLE
        flag 3 (0x8L): photoRenderItem.isDocumentMode ? View.GONE : View.VISIBLE
    flag mapping end*/
}
