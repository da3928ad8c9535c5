// Stand-in for the hearing-test SDK's generated view binding of its logout card
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentLogoutCardBinding implements ViewBinding {
    private final View rootView;
    public final TextView logoutCardEmail;
    public final Button logoutCardButton;

    public MimiFragmentLogoutCardBinding(View rootView, TextView logoutCardEmail, Button logoutCardButton) {
        this.rootView = rootView;
        this.logoutCardEmail = logoutCardEmail;
        this.logoutCardButton = logoutCardButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentLogoutCardBinding bind(View rootView) {
        return new MimiFragmentLogoutCardBinding(rootView,
                BindingViews.child(rootView, "logoutCardEmail", TextView::new),
                BindingViews.child(rootView, "logoutCardButton", Button::new));
    }
}
