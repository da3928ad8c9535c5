/*
 * Holds an initialization screen's views exactly as the constructor receives them, with no lookups
 * or null checks. These are two separate error sections, each an ErrorBinding, a Group of views
 * shown while initialising, and a Lottie animation.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import databinding.ErrorBinding;

/** View binding of the test-flow initialization screen. */
public final class MimiFragmentTestFlowInitializationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ErrorBinding defaultErrorView;
    public final ErrorBinding testFlowFailedView;
    /**
     * This is a ConstraintLayout Group, so setting its visibility sets it for every view the group
     * references.
     */
    public final Group tvInitializing;
    public final LottieAnimationView initializationAnimation;

    public MimiFragmentTestFlowInitializationBinding(ConstraintLayout rootView, ErrorBinding defaultErrorView, ErrorBinding testFlowFailedView, Group tvInitializing, LottieAnimationView initializationAnimation) {
        this.rootView = rootView;
        this.defaultErrorView = defaultErrorView;
        this.testFlowFailedView = testFlowFailedView;
        this.tvInitializing = tvInitializing;
        this.initializationAnimation = initializationAnimation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
