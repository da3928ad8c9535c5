/*
 * Gives callers the web view holder's toolbar and nav host as typed fields instead of lookups.
 * inflate builds the view tree and passes it to bind, which finds both children by id, fails fast
 * if either is absent, and keeps them in final fields beside the root that getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.rentenia.earbuds.R;
import com.rentenia.earbuds.presentation.webview.NavigationToolbarWidget;

/** View binding of layout/activity_web_view_holder: the navigation toolbar above the web view nav host. */
public final class ActionLambda implements ViewBinding {
    private final LinearLayout rootView;
    public final NavigationToolbarWidget toolbar;
    public final FragmentContainerView navHostFragmentContentContent;

    public ActionLambda(LinearLayout rootView, NavigationToolbarWidget toolbar, FragmentContainerView navHostFragmentContentContent) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.navHostFragmentContentContent = navHostFragmentContentContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActionLambda inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; the root is added to parent by hand only when
     * attachToParent is true, and parent must then be non-null.
     */
    public static ActionLambda inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionLambda bind(View rootView) {
        NavigationToolbarWidget toolbar = rootView.findViewById(R.id.toolbar);
        FragmentContainerView navHostFragmentContentContent = rootView.findViewById(R.id.nav_host_fragment_content_content);
        // Both children are required, but the message names the root's resource, not which child
        // is missing.
        if (toolbar == null || navHostFragmentContentContent == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ActionLambda((LinearLayout) rootView, toolbar, navHostFragmentContentContent);
    }
}
