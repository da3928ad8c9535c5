// Stand-in for the hearing-test SDK's generated view binding of its profile warning card
// (not in the tree, not served by a registry): the views the callers read, found under the root or
// built into it (BindingViews); cardView is the card root.
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentProfileWarnCardBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icon;
    public final TextView title;
    public final View cardView;

    public MimiFragmentProfileWarnCardBinding(View rootView, ImageView icon, TextView title, View cardView) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.cardView = cardView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MimiFragmentProfileWarnCardBinding bind(View rootView) {
        return new MimiFragmentProfileWarnCardBinding(rootView,
                BindingViews.child(rootView, "icon", ImageView::new),
                BindingViews.child(rootView, "title", TextView::new),
                rootView);
    }
}
