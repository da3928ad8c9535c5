/*
 * Hearing ID card. The test date from pages and the uppercased hid from user fill two labels. A
 * cloud icon, gated by the letter feature flag, asks HearingIdViewModel for cloud info. Each
 * cloudInfoRequests emission shows a new HostFragment dialog tagged auth_flow_connectdevice on the
 * activity's fragment manager.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragments.HostFragment
import common.defaultClickEffect
import features.AnalyticsProvider
import flow2.FlowEventDispatcher
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentYourHearingIdCardBinding
import onboarding.HearingIdViewModel
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import app.experience5.setOnClickWith
import viewbinding.viewBindingDelegate
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

internal class YourHearingIdCardFragment : Fragment(R.layout.mimi_fragment_your_hearing_id_card) {
    private val profileViewModel: FlowEventDispatcher by activityViewModels()
    private val hearingViewModel: UserViewModel by activityViewModels()
    private val hearingIdViewModel: HearingIdViewModel by viewModels()

    private val binding by viewBindingDelegate(MimiFragmentYourHearingIdCardBinding::bind)

    /**
     * Day and month are zero-padded to two digits and the year has four, joined by dots, in the
     * device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hearingBinding = binding
        hearingViewModel.pages.observe(viewLifecycleOwner) {
            hearingBinding.dateLabel.text = dateFormat.format(it.testDate)
        }

        hearingViewModel.user.observe(viewLifecycleOwner) {
            // Kotlin's uppercase() is locale-invariant, so the label does not depend on the device
            // locale.
            hearingBinding.idLabel.text = it.hid.uppercase()
        }

        hearingBinding.hearingIdCloud.run {
            // The flag is read once per view creation, so a change only takes effect when the view
            // is recreated.
            isVisible = AnalyticsProvider.featureFlags().letter
            setOnClickWith(defaultClickEffect) { hearingIdViewModel.openCloudInfo() }
        }
        // The cloud info is the device connection: its sheet explains it and scans the device's code.
        viewLifecycleOwner.lifecycleScope.launch {
            hearingIdViewModel.cloudInfoRequests.collect { HostFragment().show(requireActivity().supportFragmentManager, "auth_flow_connectdevice") }
        }
    }
}
