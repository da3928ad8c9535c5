/*
 * Shows a card for test results that have issues. The card stays hidden until the tests flow
 * reports issues. Tapping the card starts a new test. Tapping the button hides the card and
 * records the dismissal against the latest stored result's timestamp.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.dispatch8.SharedProfileViewModel
import common.defaultClickEffect
import common.launchOnLifecycle
import flow2.FlowEventDispatcher
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentProfileTestIssuesCardBinding
import profile.onboarding.TestsViewModel
import app.experience5.setOnClickWith
import viewbinding.viewBindingDelegate

internal class ResultIssuesCardFragment : Fragment(R.layout.mimi_fragment_profile_test_issues_card) {
    private val profileViewModel: FlowEventDispatcher by activityViewModels()
    internal val warnViewModel: SharedProfileViewModel by activityViewModels { SharedProfileViewModel.factory }
    internal val issuesViewModel: TestsViewModel by viewModels()

    private val binding by viewBindingDelegate(MimiFragmentProfileTestIssuesCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The card starts hidden so that it does not flash before the first tests emission decides
        // its visibility.
        view.visibility = View.GONE

        binding.profileWarnCard.cardView.setOnClickWith(defaultClickEffect) { profileViewModel.startTest() }
        binding.profileWarnButton.setOnClickWith(defaultClickEffect) {
            view.visibility = View.GONE
            // The timestamp is null when no result is stored yet. The card is hidden here, but any
            // later tests emission with hasIssues true makes it visible again.
            warnViewModel.dismissIssues(issuesViewModel.resultStore.flow.value?.timestamp)
        }

        launchOnLifecycle(Lifecycle.State.CREATED) {
            issuesViewModel.tests.collect {
                view.isVisible = it.hasIssues
            }
        }
    }
}
