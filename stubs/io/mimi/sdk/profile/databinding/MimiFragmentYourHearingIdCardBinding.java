// Stand-in for the hearing-test SDK's generated view binding of its your-hearing-ID card
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentYourHearingIdCardBinding implements ViewBinding {
    private final View rootView;
    public final TextView dateLabel;
    public final TextView idLabel;
    public final ImageView hearingIdCloud;

    public MimiFragmentYourHearingIdCardBinding(View rootView, TextView dateLabel, TextView idLabel, ImageView hearingIdCloud) {
        this.rootView = rootView;
        this.dateLabel = dateLabel;
        this.idLabel = idLabel;
        this.hearingIdCloud = hearingIdCloud;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentYourHearingIdCardBinding bind(View rootView) {
        return new MimiFragmentYourHearingIdCardBinding(rootView,
                BindingViews.child(rootView, "dateLabel", TextView::new),
                BindingViews.child(rootView, "idLabel", TextView::new),
                BindingViews.child(rootView, "hearingIdCloud", ImageView::new));
    }
}
