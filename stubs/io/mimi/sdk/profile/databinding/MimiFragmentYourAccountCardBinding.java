// Stand-in for the hearing-test SDK's generated view binding of its your-account card
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews); the card itself is the account tap target.
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentYourAccountCardBinding implements ViewBinding {
    private final View rootView;
    public final TextView userName;
    public final View accountCard;

    public MimiFragmentYourAccountCardBinding(View rootView, TextView userName, View accountCard) {
        this.rootView = rootView;
        this.userName = userName;
        this.accountCard = accountCard;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentYourAccountCardBinding bind(View rootView) {
        return new MimiFragmentYourAccountCardBinding(rootView,
                BindingViews.child(rootView, "userName", TextView::new),
                rootView);
    }
}
