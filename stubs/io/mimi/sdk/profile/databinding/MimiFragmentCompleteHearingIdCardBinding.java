// Stand-in for the hearing-test SDK's generated view binding of its complete-your-hearing-ID card
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentCompleteHearingIdCardBinding implements ViewBinding {
    private final View rootView;
    public final Button profileHearingIdRefreshCta;
    public final Button viewHearingResultsCta;

    public MimiFragmentCompleteHearingIdCardBinding(View rootView, Button profileHearingIdRefreshCta, Button viewHearingResultsCta) {
        this.rootView = rootView;
        this.profileHearingIdRefreshCta = profileHearingIdRefreshCta;
        this.viewHearingResultsCta = viewHearingResultsCta;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentCompleteHearingIdCardBinding bind(View rootView) {
        return new MimiFragmentCompleteHearingIdCardBinding(rootView,
                BindingViews.child(rootView, "profileHearingIdRefreshCta", Button::new),
                BindingViews.child(rootView, "viewHearingResultsCta", Button::new));
    }
}
