// Stand-in for the hearing-test SDK's generated view binding of its forget-device dialog
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class ForgetDeviceDialog implements ViewBinding {
    private final View rootView;
    public final SwitchCompat toggle;

    public ForgetDeviceDialog(View rootView, SwitchCompat toggle) {
        this.rootView = rootView;
        this.toggle = toggle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ForgetDeviceDialog bind(View rootView) {
        return new ForgetDeviceDialog(rootView,
                BindingViews.child(rootView, "toggle", SwitchCompat::new));
    }
}
