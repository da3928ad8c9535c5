/*
 * Wraps one WebViewFragment reference that is fixed at construction.
 */
package app.webview2;

import com.rentenia.earbuds.presentation.webview.WebViewFragment;

public final class FragmentHolder {
    public final WebViewFragment fragment;

    public FragmentHolder(WebViewFragment fragment) {
        this.fragment = fragment;
    }
}
