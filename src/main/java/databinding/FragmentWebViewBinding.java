/*
 * Looks up a web view and its loading indicator under a FrameLayout root and fails early if either
 * is missing. Both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.rentenia.earbuds.R;

/** View binding of layout/fragment_web_view. */
public final class FragmentWebViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final WebView webView;
    /** Shown while a page loads. */
    public final CircularProgressIndicator progressbar;

    public FragmentWebViewBinding(FrameLayout rootView, WebView webView, CircularProgressIndicator progressbar) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressbar = progressbar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout attributes are not turned into layout params.
     */
    public static FragmentWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent's layout params still apply; attaching
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWebViewBinding bind(View rootView) {
        WebView webView = rootView.findViewById(R.id.web_view);
        CircularProgressIndicator progressbar = rootView.findViewById(R.id.progressbar);
        if (webView == null || progressbar == null) {
            // The message names the root's own id. If the root has no resource id, getResourceName
            // throws Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        // The root must be a FrameLayout or the cast throws ClassCastException; getRoot relies on
        // this type.
        return new FragmentWebViewBinding((FrameLayout) rootView, webView, progressbar);
    }
}
