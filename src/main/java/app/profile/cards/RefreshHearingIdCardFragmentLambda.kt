/*
 * One class backs several no-argument lambdas of the refresh-hearing-ID card fragment by
 * dispatching on [id]. Any id outside 0–6 returns the fragment itself.
 */
package app.profile.cards

import app.profile.shared.ProfileFlow
import io.mimi.sdk.profile.cards.RefreshYourHearingIdCardFragment

// Serves several lambdas of the fragment; [id] picks which one runs
internal class RefreshHearingIdCardFragmentLambda(
  private val fragment: RefreshYourHearingIdCardFragment,
  private val id: Int,
) : () -> Any {

  override fun invoke(): Any {
    when (id) {
      0 -> {
        // Slot 0 logs the metric first, then starts the test flow on the shared view model.
        fragment.hearingIdViewModel.metricsTracker.trackDallaLinLimitReached("RefreshYourHearingIdCardFragment")
        fragment.sharedViewModel.startFlow(ProfileFlow.TEST_FLOW)
        return Unit
      }
      // Slots 1–3 and 4–6 each return the activity's store, extras and factory. requireActivity
      // throws if the fragment is detached.
      1 ->
        return fragment.requireActivity().viewModelStore
      2 ->
        return fragment.requireActivity().defaultViewModelCreationExtras
      3 ->
        return fragment.requireActivity().defaultViewModelProviderFactory
      4 ->
        return fragment.requireActivity().viewModelStore
      5 ->
        return fragment.requireActivity().defaultViewModelCreationExtras
      6 ->
        return fragment.requireActivity().defaultViewModelProviderFactory
      else -> return fragment
    }
  }
}
