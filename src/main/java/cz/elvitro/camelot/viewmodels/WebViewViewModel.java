/*
 * Backs the help page that hosts a WebView, setting its localized title at construction. The url
 * field is meant to be bound through the "webViewUrl" binding adapter, which sets up the WebView
 * and loads the address.
 */
package cz.elvitro.camelot.viewmodels;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;

import java.util.HashMap;
import java.util.Locale;

import mvvm.ViewModelBase;

public class WebViewViewModel extends CamelotViewModelBase {
    public ObservableField<String> url = new ObservableField<>();

    public WebViewViewModel(@Nullable ViewModelBase parentViewModel)
    {
        super(parentViewModel);

        title.set(localize(R.string.help_title));
    }

    /**
     * Data binding calls this static method each time a layout's webViewUrl attribute on a WebView
     * receives a value, so the settings are applied again on every load.
     */
    @BindingAdapter("webViewUrl")
    public static void loadWebViewUrl(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());

        Locale locale = MainActivity.getInstance().getResources().getConfiguration().getLocales().get(0);
        HashMap<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Accept-Language", locale.getLanguage());
        webView.loadUrl(url);
    }

    @Override
    public int getViewId() {
        return R.layout.page_webview;
    }
}
