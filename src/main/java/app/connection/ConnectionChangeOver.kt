package app.connection

import headphone.playback.AppStateSnapshot
import headphone.playback.NotPerforming

/**
 * The app-state step "no connection change is being made any more": the role of kinds 2 and 19 of
 * the R8-merged ConnectionLambda2 (`copy(battery = ConnectedState)`, whose field and value are the
 * tree's performingConnectionChange = NotPerforming: its kind 8 after a disconnect is exactly
 * DisconnectDeviceUseCase's end state). The device-connection worker posts it when its connection
 * chain ends (TaskRunnable kind 0).
 */
class ConnectionChangeOver : (AppStateSnapshot) -> AppStateSnapshot {
    override fun invoke(state: AppStateSnapshot): AppStateSnapshot =
        state.copy(performingConnectionChange = NotPerforming)
}
