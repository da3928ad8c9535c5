// Stand-in for the hearing-test SDK's generated view binding of its login-or-sign-up card
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentLoginSignupCardBinding implements ViewBinding {
    private final View rootView;
    public final Button loginSignupCardLogin;
    public final Button loginSignupCardSignup;

    public MimiFragmentLoginSignupCardBinding(View rootView, Button loginSignupCardLogin, Button loginSignupCardSignup) {
        this.rootView = rootView;
        this.loginSignupCardLogin = loginSignupCardLogin;
        this.loginSignupCardSignup = loginSignupCardSignup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentLoginSignupCardBinding bind(View rootView) {
        return new MimiFragmentLoginSignupCardBinding(rootView,
                BindingViews.child(rootView, "loginSignupCardLogin", Button::new),
                BindingViews.child(rootView, "loginSignupCardSignup", Button::new));
    }
}
