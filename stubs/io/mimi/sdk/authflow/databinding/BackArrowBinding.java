// Stand-in for the hearing-test SDK's generated view binding of an account-flow step's back arrow
// (not in the tree, not served by a registry). BaseContentSection binds it on the step's first
// child: the back arrow is that child itself when it is an image, else its first image view.
package io.mimi.sdk.authflow.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;

public final class BackArrowBinding implements ViewBinding {
    private final View rootView;
    public final ImageView imageView;

    public BackArrowBinding(View rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BackArrowBinding create(View rootView) {
        ImageView imageView = findImage(rootView);
        if (imageView == null) {
            throw new NullPointerException("Missing required back arrow image in " + rootView);
        }
        return new BackArrowBinding(rootView, imageView);
    }

    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
