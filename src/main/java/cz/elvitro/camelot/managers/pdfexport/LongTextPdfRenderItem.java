/*
 * Long text item whose body is laid out line by line by the export manager rather than as a single
 * view. It supplies a styled title view and a styled single-line body view, both sized to wrap
 * their content.
 */
package cz.elvitro.camelot.managers.pdfexport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.views.styleables.StyleableTextView;

public class LongTextPdfRenderItem extends TextPdfRenderItem {

    public LongTextPdfRenderItem(int order, String title, String body) {
        super(order, title, body);
    }

    public View createHeaderView() {
        StyleableTextView titleTv = new StyleableTextView(CamelotApplication.getContext());
        titleTv.setStyle("pdfItemTitle");
        titleTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleTv.setText(getTitle());

        return titleTv;
    }

    public View createLineOfTextView(String line) {
        StyleableTextView bodyTv = new StyleableTextView(CamelotApplication.getContext());
        bodyTv.setStyle("pdfItemBody");
        bodyTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyTv.setText(line);

        return bodyTv;
    }

    /**
     * Returning null makes the manager's single-view path add nothing for this item, so in
     * document mode long text does not appear in the PDF.
     */
    @Override
    protected View createView(boolean isDocumentMode) {
        return null;
    }
}
