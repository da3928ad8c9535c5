/*
 * Wraps an already inflated header view and requires both its title and its subtitle text views.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.rentenia.earbuds.R;

/** View binding of an included title/subtitle header. */
public final class HeaderTitleSubtitleBinding implements ViewBinding {
    private final View rootView;
    public final TextView title;
    public final TextView subtitle;

    public HeaderTitleSubtitleBinding(View rootView, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds to a view that already exists, and both text views are required.
     */
    public static HeaderTitleSubtitleBinding bind(View rootView) {
        TextView title = rootView.findViewById(R.id.header_title);
        TextView subtitle = rootView.findViewById(R.id.header_subtitle);
        if (title == null || subtitle == null) {
            // The message names the root's id. If the root has none, getResourceName throws
            // Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        return new HeaderTitleSubtitleBinding((View) rootView, title, subtitle);
    }
}
