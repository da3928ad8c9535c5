// Stand-in for the hearing-test SDK's generated view binding of its personalized profile screen
// (not in the tree, not served by a registry): the scrolling root and its content with the
// disclaimer button. The ids keep the values the code uses as numbers (content 0x7f0a0519, button
// 0x7f0a0191); views the layout lacks are built into it (BindingViews).
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;

public final class MimiFragmentProfilePersonalizedBinding implements ViewBinding {
    private final ScrollView rootView;
    public final Content content;

    public MimiFragmentProfilePersonalizedBinding(ScrollView rootView, Content content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public ScrollView getRootView() {
        return rootView;
    }

    /** The included content layout and its button. */
    public static final class Content implements ViewBinding {
        private final LinearLayout rootView;
        public final Button button;

        public Content(LinearLayout rootView, Button button) {
            this.rootView = rootView;
            this.button = button;
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }

    public static MimiFragmentProfilePersonalizedBinding bind(View rootView) {
        LinearLayout layout = BindingViews.child(rootView, 0x7f0a0519, "content", LinearLayout::new);
        Button button = BindingViews.child(layout, 0x7f0a0191, "button", Button::new);
        return new MimiFragmentProfilePersonalizedBinding((ScrollView) rootView, new Content(layout, button));
    }
}
