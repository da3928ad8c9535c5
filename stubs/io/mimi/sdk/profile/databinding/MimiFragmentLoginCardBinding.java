// Stand-in for the hearing-test SDK's generated view binding of its login card
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentLoginCardBinding implements ViewBinding {
    private final View rootView;
    public final Button hideActivationLinkCta;

    public MimiFragmentLoginCardBinding(View rootView, Button hideActivationLinkCta) {
        this.rootView = rootView;
        this.hideActivationLinkCta = hideActivationLinkCta;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentLoginCardBinding bind(View rootView) {
        return new MimiFragmentLoginCardBinding(rootView,
                BindingViews.child(rootView, "hideActivationLinkCta", Button::new));
    }
}
