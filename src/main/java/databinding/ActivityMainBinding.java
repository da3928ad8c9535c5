/*
 * Holds the main activity's compose view, ellipse view and nav host fragment, each found once by
 * id so callers use typed fields. inflate creates the layout and passes it to bind, the only path
 * to the private constructor, which checks that all three children exist before building the
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.rentenia.earbuds.R;

/** View binding of layout/activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ComposeView composeView;
    public final View ellipse;
    public final FragmentContainerView navHostFragment;

    /**
     * Private, so every instance comes from bind after its null checks.
     */
    private ActivityMainBinding(FrameLayout rootView, ComposeView composeView, View ellipse,
            FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.ellipse = ellipse;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a non-null parent the inflater takes layout params from it but does not attach;
     * attaching happens only by addView under attachToParent, which would throw with a null
     * parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        ComposeView composeView = rootView.findViewById(R.id.compose_view);
        View ellipse = rootView.findViewById(R.id.ellipse);
        FragmentContainerView navHostFragment = rootView.findViewById(R.id.nav_host_fragment);
        // Any one missing view fails the whole bind, and the message gives the root's resource
        // name, so it does not say which child is absent.
        if (composeView == null || ellipse == null || navHostFragment == null) {
            throw new NullPointerException("Missing required view in activity_main: "
                    + rootView.getResources().getResourceName(rootView.getId()));
        }
        return new ActivityMainBinding((FrameLayout) rootView, composeView, ellipse, navHostFragment);
    }
}
