/*
 * Wraps the dashboard layout's bottom navigation bar and mini player in typed fields; inflate
 * builds the tree and hands it to bind, which finds both children by id and passes them to the
 * private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.player.PlayerControlsView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rentenia.earbuds.R;

/** View binding of layout/dashboard: the bottom navigation bar and the mini player. */
public final class DashboardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BottomNavigationView bottomNavigation;
    public final PlayerControlsView miniPlayer;

    private DashboardBinding(LinearLayout rootView, BottomNavigationView bottomNavigation, PlayerControlsView miniPlayer) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.miniPlayer = miniPlayer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it by hand when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No null check is made, so a missing child leaves its field null instead of failing, and the
     * cast requires a LinearLayout root.
     */
    public static DashboardBinding bind(View root) {
        return new DashboardBinding((LinearLayout) root,
                root.findViewById(R.id.bottomNavigation),
                root.findViewById(R.id.miniPlayer));
    }
}
