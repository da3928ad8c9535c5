/*
 * Loads each link navigation into the same WebView. When both request and view are non-null it
 * calls loadUrl with the request's URL. It returns false in every case, which lets the WebView
 * continue the navigation as well.
 */
package app.webview3;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (webResourceRequest != null) {
            if (webView != null) {
                String urlString = webResourceRequest.getUrl().toString();
                webView.loadUrl(urlString);
            }
        }
        return false;
    }
}
