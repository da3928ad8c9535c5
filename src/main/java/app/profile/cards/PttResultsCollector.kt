package app.profile.cards

import app.profile.cards.PttResultsCardRenderer as EventCollector
import io.mimi.sdk.profile.cards.PttTestResultsCardFragment
import android.view.View
import app.profile.cards.state.PttTestResultState
import kotlinx.coroutines.flow.FlowCollector
import profileroot.defaultClickThrottle
import viewutils.setOnClickDefault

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

/**
 * Renders the PTT results card's state (kind 13 of the merged app.eventdispatch.EventCollector,
 * which [PttResultsCollector] imports under that name; [kind] is always 13): without a PTT result
 * the card is hidden and takes no clicks; with one it is shown, and a click opens the results
 * dialog ([PttResultsDialogShower]).
 */
internal class PttResultsCardRenderer(
    private val fragment: PttTestResultsCardFragment,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (val state = value as PttTestResultState) {
            EmptyTestsState -> {
                // The click listener is removed so a hidden card cannot open the results dialog.
                fragment.view?.visibility = View.GONE
                fragment.view?.setOnClickListener(null)
            }
            is PttResultShown -> {
                fragment.requireView().visibility = View.VISIBLE
                fragment.view?.setOnClickDefault(defaultClickThrottle) {
                    PttResultsDialogShower(fragment, state.pttTestResult)()
                }
            }
        }
    }
}
