/*
 * Holds the store tab's views after checking that each required one exists, and tints the
 * placeholder's two navigation buttons. As a plain view binding it has no rebind pass, so
 * setSettingsNavigationAction applies the colour at once and keeps it for the getter. Both inflate
 * overloads end in bind, which looks up seven views, fails if any is missing, and wraps the loader
 * view through LoaderLayoutBinding.bind.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.rentenia.earbuds.R;

/**
 * View binding of layout/fragment_store (the store tab): the container the store's own screen
 * goes in, and the placeholder shown until the store has loaded, with its picture and its setup
 * and troubleshooting buttons (grouped by a layer), and the loader layer above both
 * ({@link #loaderLayout}, layout/loader_layout). Its one variable, the navigation buttons'
 * colour ({@link #setSettingsNavigationAction}), tints both buttons.
 */
public final class FragmentStoreBinding implements ViewBinding {
    private final View rootView;
    public final FragmentContainerView fRenteniaStore;
    public final ConstraintLayout clPlaceholder;
    public final AppCompatImageView image;
    public final AppCompatImageButton setupNavigationButton;
    public final AppCompatImageButton troubleshootingNavigationButton;
    public final Layer layer;
    public final LoaderLayoutBinding loaderLayout;
    /**
     * Holds the last colour passed to the setter. It is 0 until then, and until then the buttons
     * keep whatever tint the layout gives them.
     */
    private int settingsNavigationAction;

    private FragmentStoreBinding(View rootView, FragmentContainerView fRenteniaStore, ConstraintLayout clPlaceholder,
            AppCompatImageView image, AppCompatImageButton setupNavigationButton,
            AppCompatImageButton troubleshootingNavigationButton, Layer layer, LoaderLayoutBinding loaderLayout) {
        this.rootView = rootView;
        this.fRenteniaStore = fRenteniaStore;
        this.clPlaceholder = clPlaceholder;
        this.image = image;
        this.setupNavigationButton = setupNavigationButton;
        this.troubleshootingNavigationButton = troubleshootingNavigationButton;
        this.layer = layer;
        this.loaderLayout = loaderLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The colour (ARGB) of the placeholder's navigation buttons. */
    public int getSettingsNavigationAction() {
        return settingsNavigationAction;
    }

    public void setSettingsNavigationAction(int color) {
        this.settingsNavigationAction = color;
        // This is a single-colour list, so every state of both buttons, pressed or disabled
        // included, gets the same tint.
        ColorStateList tint = ColorStateList.valueOf(color);
        setupNavigationButton.setImageTintList(tint);
        troubleshootingNavigationButton.setImageTintList(tint);
    }

    public static FragmentStoreBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent still provides its layout params;
        // attaching with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStoreBinding bind(View root) {
        FragmentContainerView fRenteniaStore = root.findViewById(R.id.f_rentenia_store);
        ConstraintLayout clPlaceholder = root.findViewById(R.id.cl_placeholder);
        AppCompatImageView image = root.findViewById(R.id.image);
        AppCompatImageButton setupNavigationButton = root.findViewById(R.id.setup_navigation_button);
        AppCompatImageButton troubleshootingNavigationButton = root.findViewById(R.id.troubleshooting_navigation_button);
        Layer layer = root.findViewById(R.id.layer);
        View loaderLayout = root.findViewById(R.id.loader_layout);
        // All seven views are required. Whichever one is absent, the result is a
        // NullPointerException with the same fixed message.
        if (fRenteniaStore == null || clPlaceholder == null || image == null || setupNavigationButton == null
                || troubleshootingNavigationButton == null || layer == null || loaderLayout == null) {
            throw new NullPointerException("Missing required view in fragment_store");
        }
        root.setTag(null);
        // The loader view itself becomes the root of the nested binding, so it must be a
        // FrameLayout because LoaderLayoutBinding.bind casts it.
        return new FragmentStoreBinding(root, fRenteniaStore, clPlaceholder, image, setupNavigationButton,
                troubleshootingNavigationButton, layer, LoaderLayoutBinding.bind(loaderLayout));
    }
}
