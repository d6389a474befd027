/*
 * Wraps a photo bitmap with its order and title, and builds the PDF row for it by inflating an
 * image layout bound to the item. The bitmap may start as null and be set later through setImage,
 * which must happen before the view is created.
 */
package cz.elvitro.camelot.managers.pdfexport;

import android.app.Service;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;

public class ImagePdfRenderItem extends PdfRenderItemBase {
    private Bitmap image;
    private boolean isDocumentMode;

    public ImagePdfRenderItem(int order, String title, Bitmap image, boolean isDocumentMode) {
        super(order, title);
        this.image = image;
        this.isDocumentMode = isDocumentMode;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public boolean isDocumentMode() {
        return isDocumentMode;
    }

    @Override
    protected View createView(boolean isDocumentMode) {
        LayoutInflater li = (LayoutInflater) CamelotApplication.getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the page's content column sets its place and size when the
        // view is added.
        ViewDataBinding binding = DataBindingUtil.inflate(li, R.layout.layout_pdf_image, null, false);
        binding.setVariable(BR.photoRenderItem, this);
        // Applies the bound values at once, so the view already shows the image and title when it
        // is measured and drawn off screen.
        binding.executePendingBindings();

        return binding.getRoot();
    }
}
