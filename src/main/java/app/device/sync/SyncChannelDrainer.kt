package app.device.sync

import headphone.playback.AppStateSnapshot
import app.session.Collectable
import kotlinx.coroutines.flow.FlowCollector

/** Emits every value of the session's connection flow downstream. */
class SyncChannelDrainer(
    private val mode: Int,
    private val session: Collectable
) {
    /**
     * Suspends until the connection flow completes, or until transformLatest cancels it.
     */
    suspend operator fun invoke(dest: FlowCollector<AppStateSnapshot>) = session.connectionFlow().collect(dest)
}
