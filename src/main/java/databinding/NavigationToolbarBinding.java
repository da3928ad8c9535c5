/*
 * Inflates a merge toolbar layout straight into a caller's parent, then binds its image button and
 * title by searching that parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.rentenia.earbuds.R;

/** View binding of layout/navigation_toolbar, a merge layout inflated into its parent. */
public final class NavigationToolbarBinding implements ViewBinding {
    /**
     * When built through inflate, this is the parent the toolbar was merged into, not a toolbar
     * view of its own.
     */
    private final View rootView;
    public final ImageButton leftImageButton;
    public final TextView titleTextView;

    public NavigationToolbarBinding(View rootView, ImageButton leftImageButton, TextView titleTextView) {
        this.rootView = rootView;
        this.leftImageButton = leftImageButton;
        this.titleTextView = titleTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static NavigationToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A merge layout has no root of its own, so it must be attached at once. The two-argument
        // inflate attaches because the parent is not null.
        inflater.inflate(R.layout.navigation_toolbar, parent);
        return bind(parent);
    }

    public static NavigationToolbarBinding bind(View rootView) {
        ImageButton leftImageButton = rootView.findViewById(R.id.left_image_button);
        TextView titleTextView = rootView.findViewById(R.id.title_text_view);
        if (leftImageButton == null || titleTextView == null) {
            // The message names the root's id. If the root has none, getResourceName throws
            // Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        return new NavigationToolbarBinding(rootView, leftImageButton, titleTextView);
    }
}
