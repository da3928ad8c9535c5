// Stand-in for the hearing-test SDK's generated view binding of its create-hearing-ID card
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentCreateHearingIdCardBinding implements ViewBinding {
    private final View rootView;
    public final TextView createHearingIdTitle;
    public final TextView hearingIdDescription;
    public final Button createHearingIdCta;

    public MimiFragmentCreateHearingIdCardBinding(View rootView, TextView createHearingIdTitle, TextView hearingIdDescription, Button createHearingIdCta) {
        this.rootView = rootView;
        this.createHearingIdTitle = createHearingIdTitle;
        this.hearingIdDescription = hearingIdDescription;
        this.createHearingIdCta = createHearingIdCta;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentCreateHearingIdCardBinding bind(View rootView) {
        return new MimiFragmentCreateHearingIdCardBinding(rootView,
                BindingViews.child(rootView, "createHearingIdTitle", TextView::new),
                BindingViews.child(rootView, "hearingIdDescription", TextView::new),
                BindingViews.child(rootView, "createHearingIdCta", Button::new));
    }
}
