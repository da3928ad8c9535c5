package app.profile.cards

import app.eventdispatch.EventCollector
import io.mimi.sdk.profile.cards.PttTestResultsCardFragment

internal class PttResultsCollector(
    private val fragment: PttTestResultsCardFragment
) {

    /**
     * Suspends while collecting state; each value is passed to an EventCollector bound to this
     * fragment.
     */
    suspend fun collect(): Nothing = fragment.run {
        pttTestResultsViewModel.state.collect(EventCollector(fragment, 13))
    }
}
