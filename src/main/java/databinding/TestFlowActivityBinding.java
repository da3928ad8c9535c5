/*
 * Holds the views of the test-flow activity's layout as passed to the constructor: the app bar,
 * its toolbar and the frame the flow's steps are placed in, under a relative layout root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

/** View binding of the test-flow activity: app bar with toolbar above the step container. */
public final class TestFlowActivityBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppBarLayout appBar;
    public final FrameLayout container;
    public final Toolbar toolbar;
    public final int variant;

    /**
     * Each view is stored as given, with no lookup or null check here, so the caller must supply
     * every one.
     */
    public TestFlowActivityBinding(RelativeLayout rootView, AppBarLayout appBar, FrameLayout container, Toolbar toolbar, int variant) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.container = container;
        this.toolbar = toolbar;
        this.variant = variant;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
