/*
 * Shows a hearing-id reminder card only while the user has a hearing id, which complements
 * CompleteHearingIdCardFragment. The header text comes from a string resource. The continue button
 * asks the parent-scoped RefreshViewModel to refresh the hearing id, which is the same class and
 * scope that CompleteHearingIdCardFragment uses. Both cards therefore act on one instance when
 * they share a parent.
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
import io.mimi.sdk.profile.databinding.MimiFragmentRefreshHearingIdCardBinding
import onboarding.RefreshViewModel
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import profileroot.defaultClickThrottle
import viewutils.setOnClickDefault

internal open class RefreshYourHearingIdCardFragment :
    Fragment(R.layout.mimi_fragment_refresh_hearing_id_card) {

    internal val hearingIdViewModel: UserViewModel by activityViewModels()

    internal val sharedViewModel: FlowEventDispatcher by activityViewModels()

    private val refreshViewModel: RefreshViewModel by viewModels({ requireParentFragment() })

    private val binding: MimiFragmentRefreshHearingIdCardBinding by viewBinding(MimiFragmentRefreshHearingIdCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val text: String = resources.getString(R.string.mimi_profile_hearingidreminder_message)
        binding.profileRefreshHearingIdHeader.text = text
        // The observer is tied to viewLifecycleOwner, and the card is visible exactly when
        // hasHearingId is true.
        hearingIdViewModel.hasHearingId.observe(viewLifecycleOwner) { hasHearingId ->
            view.isVisible = hasHearingId
        }

        binding.profileHearingIdContinueCta
            .setOnClickDefault(defaultClickThrottle) {
                // The throttled click delegates straight to the shared parent-scoped refresh.
                refreshViewModel.refreshHearingId()
            }
    }
}
