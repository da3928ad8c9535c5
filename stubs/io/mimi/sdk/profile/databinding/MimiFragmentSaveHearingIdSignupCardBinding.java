// Stand-in for the hearing-test SDK's generated view binding of its save-your-hearing-ID sign-up card
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentSaveHearingIdSignupCardBinding implements ViewBinding {
    private final View rootView;
    public final Button signUpButton;

    public MimiFragmentSaveHearingIdSignupCardBinding(View rootView, Button signUpButton) {
        this.rootView = rootView;
        this.signUpButton = signUpButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentSaveHearingIdSignupCardBinding bind(View rootView) {
        return new MimiFragmentSaveHearingIdSignupCardBinding(rootView,
                BindingViews.child(rootView, "signUpButton", Button::new));
    }
}
