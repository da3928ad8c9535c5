package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.rentenia.earbuds.R;

/**
 * View binding of an error/title section: an icon and a title line; the section's root is its
 * action view (taps on the section go to it).
 */
public final class ErrorBinding implements ViewBinding {
    private final View rootView;
    public final View icon;
    public final TextView title;
    public final View actionView;

    public ErrorBinding(View rootView, View icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.actionView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binds a section whose icon and title are required. */
    public static ErrorBinding bind(View rootView) {
        View icon = rootView.findViewById(R.id.error_icon);
        TextView title = rootView.findViewById(R.id.error_title);
        if (icon == null || title == null) {
            int missing = icon == null ? R.id.error_icon : R.id.error_title;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        return new ErrorBinding(rootView, icon, title);
    }

    /** Binds an included section, whose icon and title may be left out. */
    public static ErrorBinding bindIncluded(View rootView) {
        return new ErrorBinding(rootView, rootView.findViewById(R.id.error_icon), rootView.findViewById(R.id.error_title));
    }
}
