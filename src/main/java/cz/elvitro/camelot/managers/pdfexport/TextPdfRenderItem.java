/*
 * Plain text item carrying a title and body. Outside document mode it inflates a text row layout
 * bound to itself; in document mode it returns no view, so the manager adds nothing for it.
 */
package cz.elvitro.camelot.managers.pdfexport;

import android.app.Service;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;

public class TextPdfRenderItem extends PdfRenderItemBase {
    private String body;

    public TextPdfRenderItem(int order, String title, String body) {
        super(order, title);
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    @Override
    protected View createView(boolean isDocumentMode) {
        // The manager adds only non-null views, so this null keeps text rows out of document-mode
        // exports.
        if(isDocumentMode) {
            return null;
        }

        LayoutInflater li = (LayoutInflater) CamelotApplication.getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        ViewDataBinding binding = DataBindingUtil.inflate(li, R.layout.layout_pdf_text, null, false);
        binding.setVariable(BR.textRenderItem, this);
        binding.executePendingBindings();

        return binding.getRoot();
    }
}
