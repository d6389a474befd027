/*
 * Link item that adds a caption and a target URL to a text item and renders them through a URL row
 * layout bound to itself. Like its parent, it gives no view in document mode. The body is null for
 * URL models, while location models pass their text.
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

public class UrlPdfRenderItem extends TextPdfRenderItem {
    /**
     * Caption shown for the link; for location items it is the same string as the URL.
     */
    private String urlCaption;
    private String url;

    public UrlPdfRenderItem(int order, String title, String body, String urlCaption, String url) {
        super(order, title, body);
        this.urlCaption = urlCaption;
        this.url = url;
    }

    public String getUrlCaption() {
        return urlCaption;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected View createView(boolean isDocumentMode) {
        if(isDocumentMode) {
            return null;
        }

        LayoutInflater li = (LayoutInflater) CamelotApplication.getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        ViewDataBinding binding = DataBindingUtil.inflate(li, R.layout.layout_pdf_url, null, false);
        // Bound under its own variable, separate from the one the text layout uses.
        binding.setVariable(BR.urlRenderItem, this);
        binding.executePendingBindings();

        return binding.getRoot();
    }
}
