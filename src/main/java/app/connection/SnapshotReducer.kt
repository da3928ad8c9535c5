package app.connection

import headphone.playback.AppStateSnapshot

/**
 * One of the app-state steps of the merged [ConnectionLambda2] (kinds 2, 3, 5, 8, 9, 13, 19, 20
 * and 23) in the reducer form that the app-state EventBus takes: ActionRunnable dispatches kind 2
 * when a device's connection chain ends, kind 8 when a disconnect is done and kind 23 when the
 * stored device info is cleared.
 */
class SnapshotReducer(val kind: Int) : (AppStateSnapshot) -> AppStateSnapshot {
    override fun invoke(state: AppStateSnapshot): AppStateSnapshot = ConnectionLambda2(kind)(state) as AppStateSnapshot
}
