/*
 * Binds an already inflated result section; with no inflate method, callers pass a view whose tree
 * holds the result_detail and result_message ids, and bind returns both as plain Views under the
 * uncast root.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.rentenia.earbuds.R;

/** View binding of a result section: a detail view and a message view. */
public final class ContentBinding implements ViewBinding {
    private final View rootView;
    public final View detailView;
    public final View messageView;

    public ContentBinding(View rootView, View detailView, View messageView) {
        this.rootView = rootView;
        this.detailView = detailView;
        this.messageView = messageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ContentBinding bind(View rootView) {
        View detailView = rootView.findViewById(R.id.result_detail);
        View messageView = rootView.findViewById(R.id.result_message);
        if (detailView == null || messageView == null) {
            // When both views are missing, result_detail is the one named, since it is tested
            // first.
            int missing = detailView == null ? R.id.result_detail : R.id.result_message;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        return new ContentBinding(rootView, detailView, messageView);
    }
}
