/*
 * Suspends while collecting the fragment's test flow state into a PersonalizedEventCollector; the
 * fragment starts it once the view reaches STARTED.
 */
package app.profile.personalized

import app.profile.personalized.PersonalizedEventCollector as TestStateFlowCollector
import testflow.profile.TestFlowViewModel

/** Collects the test flow state for the fragment. */
class TestStateCollector(val fragment: PersonalizedFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        val viewModel = fragment.testFlowViewModel.value as TestFlowViewModel
        viewModel.state.collect(TestStateFlowCollector(fragment, 17))
    }
}
