// Stand-in for the hearing-test SDK's generated view binding of its refresh-hearing-ID card
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentRefreshHearingIdCardBinding implements ViewBinding {
    private final View rootView;
    public final TextView profileRefreshHearingIdHeader;
    public final Button profileHearingIdContinueCta;

    public MimiFragmentRefreshHearingIdCardBinding(View rootView, TextView profileRefreshHearingIdHeader, Button profileHearingIdContinueCta) {
        this.rootView = rootView;
        this.profileRefreshHearingIdHeader = profileRefreshHearingIdHeader;
        this.profileHearingIdContinueCta = profileHearingIdContinueCta;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentRefreshHearingIdCardBinding bind(View rootView) {
        return new MimiFragmentRefreshHearingIdCardBinding(rootView,
                BindingViews.child(rootView, "profileRefreshHearingIdHeader", TextView::new),
                BindingViews.child(rootView, "profileHearingIdContinueCta", Button::new));
    }
}
