/*
 * One class backs several no-argument lambdas of the sign-up card fragment by [id]. Slot 0 is the
 * sign-up tap, slots 1–6 return the activity's view model store, extras and factory twice over,
 * and any other id returns the fragment.
 */
package app.profile.cards

import app.profile.shared.ProfileFlow
import io.mimi.sdk.profile.cards.SignUpCardFragment

// Serves several lambdas of the fragment; [id] picks which one runs
internal class SignUpCardFragmentLambda(private val fragment: SignUpCardFragment,
  private val id: Int) : () -> Any {

  override fun invoke(): Any {
    when (id) {
      0 -> {
        // Logs the entry-point tap through one view model, then starts the sign-up flow through
        // another.
        fragment.warnViewModel.metricsTracker.trackProfileSignUpEntrypointTap("SignUpCardFragment")
        fragment.profileViewModel.startFlow(ProfileFlow.SIGNUP_FLOW)
        return Unit
      }

      1 -> return fragment.requireActivity().viewModelStore
      2 -> return fragment.requireActivity().defaultViewModelCreationExtras
      3 -> return fragment.requireActivity().defaultViewModelProviderFactory
      4 -> return fragment.requireActivity().viewModelStore
      5 -> return fragment.requireActivity().defaultViewModelCreationExtras
      6 -> return fragment.requireActivity().defaultViewModelProviderFactory
      else -> return fragment
    }
  }
}
