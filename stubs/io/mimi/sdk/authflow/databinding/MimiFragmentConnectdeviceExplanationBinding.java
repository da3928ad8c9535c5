// Stand-in for the hearing-test SDK's generated view binding of its connect-device explanation
// screen (not in the tree, not served by a registry): the root and its continue button.
package io.mimi.sdk.authflow.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentConnectdeviceExplanationBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Button continueButton;

    public MimiFragmentConnectdeviceExplanationBinding(RelativeLayout rootView, Button continueButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
