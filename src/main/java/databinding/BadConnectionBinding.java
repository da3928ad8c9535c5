/*
 * Gives the bad connection dialog's single button to callers as a typed field: inflate builds the
 * layout, bind looks the button up by id and throws if it is absent, and getRoot returns the
 * LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.rentenia.earbuds.R;

/** View binding of layout/dialog_bad_connection. */
public final class BadConnectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button button;

    public BadConnectionBinding(LinearLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BadConnectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BadConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; the root is added to parent only when attachToParent is
        // true, and parent is then required to be non-null.
        View root = inflater.inflate(R.layout.dialog_bad_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BadConnectionBinding bind(View rootView) {
        Button button = rootView.findViewById(R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        return new BadConnectionBinding((LinearLayout) rootView, button);
    }
}
