package app.dashboard

import headphone.playback.AppStateSnapshot

/**
 * An app-state reducer setting one Boolean of [AppStateSnapshot] (EventCollector's default kind
 * hands it each value of AppStateFlowStarter's Boolean source). Kind 2 sets isBluetoothOn, the one
 * flag of the snapshot that nothing else sets; no other kind is used.
 */
class DashboardLambda(private val value: Boolean, private val kind: Int) : (AppStateSnapshot) -> AppStateSnapshot {
    override fun invoke(state: AppStateSnapshot): AppStateSnapshot = when (kind) {
        2 -> state.copy(isBluetoothOn = value)
        else -> throw IllegalArgumentException("DashboardLambda kind $kind")
    }
}
