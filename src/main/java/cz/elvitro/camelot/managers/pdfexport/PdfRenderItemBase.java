package cz.elvitro.camelot.managers.pdfexport;

import android.view.View;

/**
 * One exported component of the PDF. Order 0 starts a new page; the view is built by each kind
 * of item, and null means the item draws nothing.
 */
public abstract class PdfRenderItemBase {
    private int order;
    private String title;

    public PdfRenderItemBase(int order, String title) {
        this.order = order;
        this.title = title;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        // Setting 0 makes this item start a new page.
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    /**
     * May return null, in which case this item draws nothing.
     */
    protected abstract View createView(boolean isDocumentMode);
}
