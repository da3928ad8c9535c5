// Stand-in for the hearing-test SDK's generated view binding of its your-personalization card
// (not in the tree, not served by a registry): only its root, which the card shows or hides.
package io.mimi.sdk.profile.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentYourPersonalizationCardBinding implements ViewBinding {
    private final View rootView;

    public MimiFragmentYourPersonalizationCardBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentYourPersonalizationCardBinding bind(View rootView) {
        return new MimiFragmentYourPersonalizationCardBinding(rootView);
    }
}
