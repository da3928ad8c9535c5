/*
 * Starts per-session work in the caller's scope. It fetches recommendations, then prepares and
 * loads every experience. It then launches two collectors that live as long as that scope: one
 * runs `storeWarmUp` on each BridaNix flow emission, and the other routes `AnalyticsEvent2` events
 * to `showAccountScreen`.
 */
package app.rentenia.mi

import app.appkit2.AnalyticsEvent2
import app.di12.AppContainer
import app.experiences.integrator.ExperiencesIntegratorStarter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun CoroutineScope.initAppSession() {
    val repository = checkNotNull(ExperiencesIntegratorStarter.integrator) { "Not initialized! Call initialize(context) first" }

    with(AppContainer.rentaNex) {
        getRecommendations()

        repository.prepareAll()
        repository.loadAll()

        appServices().getBridaNixFlow().onEach {
            storeWarmUp()
        }.launchIn(this@initAppSession)

        appServices()
        eventFlow.filterIsInstance<AnalyticsEvent2>()
            .onEach { showAccountScreen(it) }
            .launchIn(this@initAppSession)
    }
}
