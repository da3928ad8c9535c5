package databinding;

import android.view.View;
import android.widget.Button;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding of the onboarding estimate screen: a scroll view with its continue button. */
public final class OnboardingBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final Button continueButton;
    public final NestedScrollView scrollView;

    public OnboardingBinding(NestedScrollView rootView, Button continueButton, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.scrollView = scrollView;
    }

    /** The screen's content, which takes the system-bar insets: the scroll view itself. */
    public NestedScrollView getContent() {
        return rootView;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
