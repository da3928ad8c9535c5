package app.dashboard

import headphone.playback.AppStateSnapshot
import headphone.playback.NotPaired

/**
 * App-state reducer of the dashboard, chosen by [kind] (handed to DeviceStateProvider.submit):
 * 6, once the headset's factory reset has gone through (ActionRunnable kind 0), leaves the app
 * state without a paired headset, as the reset headset no longer knows the phone. Other kinds
 * leave the state as it is.
 */
class ProviderMapFunction(@JvmField val kind: Int) : (AppStateSnapshot) -> AppStateSnapshot {

    override fun invoke(state: AppStateSnapshot): AppStateSnapshot = when (kind) {
        6 -> state.copy(pairedState = NotPaired)
        else -> state
    }
}
