package app.rentenia.mi

import app.di12.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun CoroutineScope.initAppSession() {
    val controller = GainCoroutine.controller

    with(AppContainer.rentaNex) {
        getRecommendations()

        controller.module().repository().prepareAll()
        controller.module().repository().loadAll()

        // Both collectors are launched in the receiver scope, so they end when that scope is
        // cancelled.
        appServices().getBridaNixFlow().onEach {
            storeWarmUp()
        }.launchIn(this@initAppSession)

        appServices()
        componentHolder.eventManager.value.eventBus.events
            .onEach { showAccountScreen(it) }
            .launchIn(this@initAppSession)
    }
}
