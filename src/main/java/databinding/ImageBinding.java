package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of a section with one action view (e.g. the continue button). */
public final class ImageBinding implements ViewBinding {
    private final View rootView;
    public final View actionView;

    public ImageBinding(View rootView, View actionView) {
        this.rootView = rootView;
        this.actionView = actionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
