package app.dashboard

import app.build.SchedulerProvider
import app.connection.DisconnectDeviceUseCase
import app.logging.Logger2
import extensions.requireValue
import headphone.playback.AnalyticsEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Action
import reactive.consumers.ConnectionStateAction

/**
 * The steps of the dashboard's "disconnect headphones" (DisconnectConfirmJob), built on what the
 * view model already holds: the app state (connectionProvider), its schedulers, its analytics
 * reporter and its AuthBundle, as refreshDeviceList (the factory reset) uses them.
 */

/** Disconnects the connected headset of the app state. */
class HeadphonesDisconnector(private val viewModel: DashboardViewModel) {

    /**
     * Starts disconnecting the headset the app state holds; the state is marked disconnected once
     * it is done (DisconnectDeviceUseCase logs and unmarks a failure).
     */
    fun disconnect() {
        val disconnection = DisconnectDeviceUseCase(viewModel.connectionProvider.repository, viewModel.schedulerProvider)
            .disconnect(null)
            .subscribe({}, {})
        viewModel.addDisposable(disconnection)
    }
}

/** The dashboard's analytics events, sent through the view model's analytics reporter. */
class DashboardAnalytics(private val viewModel: DashboardViewModel) {
    fun track(event: AnalyticsEvent) = viewModel.connectionRepository.logAnalyticsEvent(event)
}

/** The headset saved for the dashboard. */
class SavedHeadphones(private val viewModel: DashboardViewModel) {

    /** Forgets the headset info saved for the headset (ConnectionStateAction kind 9). */
    fun removeHeadphone(): Completable =
        Completable.fromCallable(ConnectionStateAction<Unit>(viewModel.authBundle, 9))
}

val DashboardViewModel.audioConnectionManager: HeadphonesDisconnector
    get() = HeadphonesDisconnector(this)

val DashboardViewModel.analyticsService: DashboardAnalytics
    get() = DashboardAnalytics(this)

val DashboardViewModel.hubStateManager: SavedHeadphones
    get() = SavedHeadphones(this)

val DashboardViewModel.schedulers: SchedulerProvider
    get() = schedulerProvider

/**
 * Runs once the saved headset info is forgotten ([kind] 1, DisconnectConfirmJob): the app state
 * holds no paired headset any more (ProviderMapFunction 6, as the factory reset ends).
 */
class ViewModelCallback(private val viewModel: DashboardViewModel, val kind: Int) : Action {
    override fun run() {
        Logger2.instance.debug("Disconnect | headphone removed")
        viewModel.secondaryDeviceProvider.submit(ProviderMapFunction(6))
    }
}

/**
 * The end of the removal on the main thread ([kind] 1, DisconnectConfirmJob): loading stops and
 * the app goes back to the device selection, with the back stack cleared.
 */
class ViewModelCompletion(private val viewModel: DashboardViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.homeState.value = viewModel.homeState.requireValue().copy(showLoading = false)
        viewModel.navigationEvents.value = OpenDeviceSelection(true)
    }
}

/**
 * A failed removal ([kind] 18, DisconnectConfirmJob), handled as the factory reset's failure:
 * logged, the device selection opens and loading stops.
 */
class ViewModelErrorHandler(private val viewModel: DashboardViewModel, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.instance.logException(error)
        viewModel.navigationEvents.value = OpenDeviceSelection(true)
        viewModel.homeState.value = viewModel.homeState.requireValue().copy(showLoading = false)
    }
}
