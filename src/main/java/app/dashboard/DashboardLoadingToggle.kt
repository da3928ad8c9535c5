package app.dashboard

import app.di12.AppContainer
import app.di12.AudioModel

/**
 * What the dashboard refreshes when its loading is toggled (ToggleLoadingJob): the app kit, whose
 * refresh fetches the connected headset's manifest again.
 */
val DashboardViewModel.syncManager: AudioModel
    get() = AppContainer.rentaNex

/** The dashboard's loading was switched on or off (ToggleLoadingJob posts it after the refresh). */
data class LoadingToggled(val loading: Boolean)
