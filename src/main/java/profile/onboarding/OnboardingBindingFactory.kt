/*
 * Builds an OnboardingBinding from the inflated root view, finding the continue button by ID and
 * using the root, cast to NestedScrollView, as both root and scroll view.
 */
package profile.onboarding

import android.view.View
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import databinding.OnboardingBinding
import io.mimi.sdk.profile.R

object OnboardingBindingFactory : (View) -> OnboardingBinding {
    override fun invoke(p0: View): OnboardingBinding {
        // A missing button fails at once, naming the resource in the message.
        val button = ViewBindings.findChildViewById<Button>(p0, R.id.estimate_saved_continue_btn)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    p0.resources.getResourceName(R.id.estimate_saved_continue_btn)
            )
        // Throws ClassCastException if the root is not a NestedScrollView.
        val scrollView = p0 as NestedScrollView
        return OnboardingBinding(scrollView, button, scrollView)
    }
}
