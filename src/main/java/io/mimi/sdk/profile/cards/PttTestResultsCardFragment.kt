/*
 * Shows a card for PTT test results. When the view is created it asks the parent-scoped
 * TestsViewModel to load results from CREATED. Separately, from STARTED, it hands itself to
 * PttResultsCollector, which drives the card from the results state.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import io.mimi.sdk.profile.R
import app.profile.cards.TestsViewModel
import app.profile.cards.PttResultsCollector
import profileroot.launchWhenLifecycle

internal class PttTestResultsCardFragment : Fragment(R.layout.mimi_fragment_ptt_test_results_card) {

    /**
     * The model is internal and scoped to the parent fragment, and this fragment instance is
     * passed to PttResultsCollector.
     */
    internal val pttTestResultsViewModel: TestsViewModel by viewModels(
        {
            requireParentFragment()
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchWhenLifecycle(Lifecycle.State.CREATED) {
            pttTestResultsViewModel.loadResults()
        }
        // The card's visibility and click follow the PTT results state (PttResultsCollector).
        launchWhenLifecycle(Lifecycle.State.STARTED) { PttResultsCollector(this@PttTestResultsCardFragment).collect() }
    }
}
