/*
 * Shows a card with a fixed title and description whose button starts hearing-id creation. A click
 * calls createHearingId on the parent-scoped view model first and then launchEmit on the
 * activity-scoped SharedProfileViewModel. MimiProfileFragment collects events from that same
 * activity-scoped instance.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import bindingdelegate.viewBinding
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentCreateHearingIdCardBinding
import onboarding.CreateHearingIdCardViewModel
import app.dispatch8.SharedProfileViewModel
import viewutils.setOnClickWith

internal class CreateHearingIdCardFragment : Fragment(R.layout.mimi_fragment_create_hearing_id_card) {

    private val binding by viewBinding(MimiFragmentCreateHearingIdCardBinding::bind)

    private val createViewModel: CreateHearingIdCardViewModel by viewModels(
        {
            requireParentFragment()
        }
    )

    /**
     * The factory and the activity owner match MimiProfileFragment's request, so both fragments
     * share one instance.
     */
    private val cardViewModel: SharedProfileViewModel by activityViewModels { SharedProfileViewModel.factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.createHearingIdTitle.setText(R.string.mimi_what_does_hearing_id_score_mean)
        binding.hearingIdDescription.setText(R.string.mimi_understanding_your_hearing_id_score)
        // The order is fixed: creation is requested on the parent-scoped model before the shared
        // model is told to emit.
        binding.createHearingIdCta.setOnClickWith {
            createViewModel.createHearingId()
            cardViewModel.launchEmit()
        }
    }
}
