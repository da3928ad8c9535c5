/*
 * Ties the four views of layout fragment_welcome_info (button, image, title text, message text) to
 * typed fields. Both inflate forms end in bind, which looks each view up by id in the root and
 * fails at once with a NullPointerException when any of them is missing, so a layout that lacks an
 * id fails here rather than later.
 */
package com.rentenia.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.rentenia.earbuds.R;

/** View binding of layout/fragment_welcome_info. */
public final class FragmentWelcomeInfoBinding implements ViewBinding {
    /**
     * The layout root; getRoot returns it.
     */
    private final View rootView;
    public final MaterialButton button;
    public final AppCompatImageView image;
    public final MaterialTextView titleText;
    public final MaterialTextView messageText;

    private FragmentWelcomeInfoBinding(View rootView, MaterialButton button, AppCompatImageView image,
            MaterialTextView titleText, MaterialTextView messageText) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the root gets no layout params from a parent.
     */
    public static FragmentWelcomeInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWelcomeInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so that the layout root is returned rather than the parent;
        // when attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_welcome_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWelcomeInfoBinding bind(View root) {
        MaterialButton button = root.findViewById(R.id.button);
        AppCompatImageView image = root.findViewById(R.id.image);
        MaterialTextView titleText = root.findViewById(R.id.title_text);
        MaterialTextView messageText = root.findViewById(R.id.message_text);
        // All four views are required; the exception names the layout, not which view is missing.
        if (button == null || image == null || titleText == null || messageText == null) {
            throw new NullPointerException("Missing required view in fragment_welcome_info");
        }
        return new FragmentWelcomeInfoBinding(root, button, image, titleText, messageText);
    }
}
