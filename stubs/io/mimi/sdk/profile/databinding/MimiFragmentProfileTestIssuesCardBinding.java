// Stand-in for the hearing-test SDK's generated view binding of its test-issues card (not in the
// tree, not served by a registry): the warning card it includes and its dismiss button, found under
// the root or built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentProfileTestIssuesCardBinding implements ViewBinding {
    private final View rootView;
    public final MimiFragmentProfileWarnCardBinding profileWarnCard;
    public final Button profileWarnButton;

    public MimiFragmentProfileTestIssuesCardBinding(View rootView, MimiFragmentProfileWarnCardBinding profileWarnCard,
            Button profileWarnButton) {
        this.rootView = rootView;
        this.profileWarnCard = profileWarnCard;
        this.profileWarnButton = profileWarnButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentProfileTestIssuesCardBinding bind(View rootView) {
        LinearLayout card = BindingViews.child(rootView, "profileWarnCard", LinearLayout::new);
        return new MimiFragmentProfileTestIssuesCardBinding(rootView, MimiFragmentProfileWarnCardBinding.bind(card),
                BindingViews.child(rootView, "profileWarnButton", Button::new));
    }
}
