package app.dashboard

import analytics.AnalyticsEvent
import extensions.requireValue
import logging.Logger

class DisconnectConfirmJob(private val viewModel: DashboardViewModel) {
    fun invoke() {
        Logger.debug("Disconnect | on disconnect confirm")
        val homeState = viewModel.homeState
        // Loading is switched on before disconnecting and removing the headphone.
        homeState.value = homeState.requireValue().copy(showLoading = true)
        viewModel.audioConnectionManager.disconnect()
        viewModel.analyticsService.track(AnalyticsEvent("headphone_remove", emptyMap()))
        // The removal is registered through addDisposable instead of being left unowned.
        val removal = viewModel.hubStateManager.removeHeadphone()
            .l(viewModel.schedulers.io())
            .f(ViewModelCallback(viewModel, 1))
        viewModel.addDisposable(
            mp.h_2.V(
                Fu.m_2(0, removal, wu.b_2.a()),
                ViewModelErrorHandler(viewModel, 18),
                ViewModelCompletion(viewModel, 1)
            )
        )
    }
}
