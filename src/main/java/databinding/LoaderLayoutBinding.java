package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/loader_layout (the store tab's loader layer, included in fragment_store as
 * {@link FragmentStoreBinding#loaderLayout}): its root, the translucent frame holding the spinner.
 */
public final class LoaderLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout flLoader;

    private LoaderLayoutBinding(FrameLayout rootView, FrameLayout flLoader) {
        this.rootView = rootView;
        this.flLoader = flLoader;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Binds the included layout's root (the include's id replaces fl_loader's, so it is the root itself). */
    public static LoaderLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout flLoader = (FrameLayout) rootView;
        return new LoaderLayoutBinding(flLoader, flLoader);
    }
}
