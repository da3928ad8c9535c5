/*
 * Shows a card only while the user has no hearing id, hiding it as soon as hasHearingId turns
 * true. Its refresh button asks the parent-scoped RefreshViewModel to refresh the hearing id. The
 * view-results button takes its label from a string resource when the view is created.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import bindingdelegate.viewBinding
import flow2.FlowEventDispatcher
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentCompleteHearingIdCardBinding
import onboarding.RefreshViewModel as ActionViewModel
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import profileroot.defaultClickThrottle
import viewutils.setOnClickDefault

internal open class CompleteHearingIdCardFragment :
    Fragment(R.layout.mimi_fragment_complete_hearing_id_card) {

    private val hearingIdViewModel: UserViewModel by activityViewModels()

    private val sharedViewModel: FlowEventDispatcher by activityViewModels()

    /**
     * The view model is scoped to the parent fragment, so RefreshYourHearingIdCardFragment, which
     * requests the same class from the same parent, shares this instance.
     */
    private val actionViewModel: ActionViewModel by viewModels({ requireParentFragment() })

    private val binding: MimiFragmentCompleteHearingIdCardBinding by viewBinding(
        MimiFragmentCompleteHearingIdCardBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The visibility is the inverse of RefreshYourHearingIdCardFragment's, so with the same
        // hearing-id value only one of the two cards is shown.
        hearingIdViewModel.hasHearingId.observe(viewLifecycleOwner) { hasHearingId ->
            view.isVisible = !hasHearingId
        }

        binding.profileHearingIdRefreshCta
            .setOnClickDefault(defaultClickThrottle) {
                actionViewModel.refreshHearingId()
            }
        val viewHearingResultsCtaText = resources.getString(R.string.mimi_view_hearing_results)
        binding.viewHearingResultsCta.text = viewHearingResultsCtaText
    }
}
