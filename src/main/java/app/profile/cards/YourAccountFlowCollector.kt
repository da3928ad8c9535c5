/*
 * Collects the account card view model's event flow and passes each event to an EventCollector
 * built with the fragment and code 14. run suspends for as long as the flow keeps emitting.
 */
package app.profile.cards

import app.eventdispatch.EventCollector
import io.mimi.sdk.profile.cards.YourAccountCardFragment

internal class YourAccountFlowCollector(
    private val fragment: YourAccountCardFragment
) {
    suspend fun run() {
        val b = fragment
        b.cardViewModel.events.collect(EventCollector(b, 14))
    }
}
