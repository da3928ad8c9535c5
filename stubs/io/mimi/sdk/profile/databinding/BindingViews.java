// Helper of the hearing-test SDK's profile view-binding stand-ins (the generated bindings are not in
// the tree, not served by a registry). The card layouts of this tree are empty placeholders, so a
// binding finds each view it holds by its tag (or by the id the code uses as a number) under the
// root, and builds it and adds it to the root where the layout lacks it.
package io.mimi.sdk.profile.databinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

final class BindingViews {
    interface Factory<T extends View> {
        T create(Context context);
    }

    private BindingViews() {
    }

    static <T extends View> T child(View root, String tag, Factory<T> factory) {
        return child(root, View.NO_ID, tag, factory);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T child(View root, int id, String tag, Factory<T> factory) {
        View found = id != View.NO_ID ? root.findViewById(id) : root.findViewWithTag(tag);
        if (found != null) {
            return (T) found;
        }
        if (!(root instanceof ViewGroup)) {
            throw new NullPointerException("Missing required view: " + tag);
        }
        T view = factory.create(root.getContext());
        view.setTag(tag);
        if (id != View.NO_ID) {
            view.setId(id);
        }
        ((ViewGroup) root).addView(view);
        return view;
    }
}
