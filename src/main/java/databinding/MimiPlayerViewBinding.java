/*
 * Holds a player view's play button and label under a ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the hearing-profile player view. */
public final class MimiPlayerViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView playButton;
    public final TextView label;

    /**
     * Stores the views as passed. Nothing here looks them up or checks them for null, so a null
     * argument shows up only when it is used.
     */
    public MimiPlayerViewBinding(ConstraintLayout rootView, ImageView playButton, TextView label) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
