// Stand-in for the hearing-test SDK's generated view binding of its profile introduction screen
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentIntroductionBinding implements ViewBinding {
    private final View rootView;
    public final Button button;

    public MimiFragmentIntroductionBinding(View rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentIntroductionBinding bind(View rootView) {
        return new MimiFragmentIntroductionBinding(rootView,
                BindingViews.child(rootView, "button", Button::new));
    }
}
