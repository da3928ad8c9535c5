/*
 * Collects the flow pipeline chosen by the target's type until it completes or throws. In the
 * left, right and guarded branches, each new session value cancels and restarts an inner pipeline
 * over the connection flow, and a connection check runs on its snapshots.
 */
package app.device.sync

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import app.audio.flow.MappedFlow
import headphone.playback.AppStateSnapshot
import app.session.Collectable
import kotlinx.coroutines.flow.filter
import headphone.playback.NotPerforming
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/** Runs the flow pipeline that belongs to [target] and returns its result. */
class SyncStrategyRunner(
    private val target: SyncTarget,
    private val session: Collectable,
    private val enabled: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (target) {
        is SyncTargetLeft -> {
            // A guard exception stops the collect and leaves this call with it.
            MappedFlow(
                session
                    .flow()
                    .transformLatest<AppStateSnapshot, AppStateSnapshot> { SyncChannelDrainer(0, session)(this) }
                    .onEach { ConnectionGuard(it, enabled)() },
                1
            ).collect()
            Unit
        }

        is SyncTargetRight -> {
            // Each session value cancels the previous SyncCollectorRunner and starts a new one
            // with that value.
            session
                .flow()
                .transformLatest<AppStateSnapshot, Any?> { SyncCollectorRunner(this, it, session, enabled)() }
                .collect()
            Unit
        }

        is SyncTargetSession -> session.flow().collect()

        // Waits for the first state in which no connection change is being made.
        is SyncTargetIdle -> session.connectionFlow().filter { it.performingConnectionChange == NotPerforming }.take(1).collect()

        is SyncTargetGuarded -> {
            // Same shape as the left branch, but it uses ConnectionGuardRetry and passes 2 to
            // MappedFlow.
            MappedFlow(
                session
                    .flow()
                    .transformLatest<AppStateSnapshot, AppStateSnapshot> { SyncChannelDrainer(1, session)(this) }
                    .onEach { ConnectionGuardRetry(it, enabled)() },
                2
            ).collect()
            Unit
        }
    }
}
