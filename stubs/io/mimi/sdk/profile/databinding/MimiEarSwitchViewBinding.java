// Stand-in for the hearing-test SDK's generated view binding of its ear selector card
// (layout mimi_ear_switch_view; not in the tree, not served by a registry): the ear's icon, label
// and description inside a ConstraintLayout. Built by EarSwitchView from the inflated layout.
package io.mimi.sdk.profile.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MimiEarSwitchViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout earSwitchContainer;
    public final ImageView icon;
    public final TextView label;
    public final TextView description;

    public MimiEarSwitchViewBinding(ConstraintLayout rootView, ConstraintLayout earSwitchContainer, ImageView icon,
            TextView label, TextView description) {
        this.rootView = rootView;
        this.earSwitchContainer = earSwitchContainer;
        this.icon = icon;
        this.label = label;
        this.description = description;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
