/*
 * Puts the dashboard into a loading state, disconnects audio and records a headphone removal
 * event. It then removes the headphone through the hub state manager, subscribed on the io
 * scheduler, and hands the result back on the main thread to the view model's error handler or
 * completion callback.
 */
package app.dashboard

import headphone.playback.AnalyticsEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import extensions.requireValue
import logging.Logger

class DisconnectConfirmJob(private val viewModel: DashboardViewModel) {
    fun invoke() {
        Logger.debug("Disconnect | on disconnect confirm")
        val homeState = viewModel.homeState
        homeState.value = homeState.requireValue().copy(showLoading = true)
        viewModel.audioConnectionManager.disconnect()
        viewModel.analyticsService.track(AnalyticsEvent("headphone_remove", emptyMap()))
        val removal = viewModel.hubStateManager.removeHeadphone()
            .subscribeOn(viewModel.schedulers.io())
            .doOnComplete(ViewModelCallback(viewModel, 1))
        viewModel.addDisposable(
            removal.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                ViewModelErrorHandler(viewModel, 18),
                ViewModelCompletion(viewModel, 1)
            )
        )
    }
}
