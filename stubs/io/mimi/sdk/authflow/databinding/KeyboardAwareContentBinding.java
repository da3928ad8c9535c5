// Stand-in for the hearing-test SDK's generated view binding of an account-flow step with text
// input (not in the tree, not served by a registry): the header and icon that give way to the soft
// keyboard, and the error card (card + message) under the input fields. The ids are this
// project's (values/ids_mimi.xml): a step layout names its views with them.
package io.mimi.sdk.authflow.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import io.mimi.sdk.authflow.R;

public final class KeyboardAwareContentBinding implements ViewBinding {
    private final View rootView;
    public final View headerView;
    public final View iconView;
    public final ErrorCardBinding inputBinding;

    public KeyboardAwareContentBinding(View rootView, View headerView, View iconView, ErrorCardBinding inputBinding) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.iconView = iconView;
        this.inputBinding = inputBinding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The error card shown over the input fields and its message. */
    public static final class ErrorCardBinding {
        public final View card;
        public final TextView messageView;

        public ErrorCardBinding(View card, TextView messageView) {
            this.card = card;
            this.messageView = messageView;
        }
    }

    public static KeyboardAwareContentBinding create(View rootView) {
        View header = require(rootView, R.id.mimi_auth_header);
        View icon = require(rootView, R.id.mimi_auth_icon);
        View card = require(rootView, R.id.mimi_auth_error_card);
        TextView message = (TextView) require(rootView, R.id.mimi_auth_error_message);
        return new KeyboardAwareContentBinding(rootView, header, icon, new ErrorCardBinding(card, message));
    }

    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
