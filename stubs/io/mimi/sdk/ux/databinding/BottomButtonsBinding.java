// Stand-in for the hearing-test SDK's generated view binding of a flow step's bottom buttons
// (not in the tree, not served by a registry): a primary and a secondary button, as
// CompletedContentSection uses them.
package io.mimi.sdk.ux.databinding;

import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;

public final class BottomButtonsBinding implements ViewBinding {
    private final View rootView;
    public final Button primaryButton;
    public final Button secondaryButton;

    public BottomButtonsBinding(View rootView, Button primaryButton, Button secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The secondary button, under the name the test-completed step reads it. */
    public Button getBtnSecondary() {
        return secondaryButton;
    }
}
