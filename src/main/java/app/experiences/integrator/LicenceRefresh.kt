package app.experiences.integrator

import app.di12.AppContainer
import app.logging.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import scope.ApplicationScope

/**
 * After a licence (PurchaseRepository's verify steps): the experience config held for the bound
 * headset is outdated, so the kit's refresh fetches it again for the signed-in user and the licensed
 * bundle's features read as bought; the integrator takes the config's change (ConfigChangeHandler),
 * which installs and sets up the experiences now bought, and these are prepared and loaded, as after
 * a purchase (onExperiencePurchased). With no headset bound there is no config to
 * fetch: the failure is logged and the licence stays as it is. The refresh runs in the application's
 * scope, so it runs to its end when the caller's screen (the store's) goes away first.
 */
suspend fun refreshAfterLicence() = ApplicationScope.get().async { refreshForLicence() }.await()

private suspend fun refreshForLicence() {
    val kit = AppContainer.appKit
    try {
        kit.experienceComponent.experiencesState.store.isOutdated = true
        kit.refreshState()
        ExperiencesIntegratorStarter.integrator?.let { integrator ->
            val before = integrator.initializedIds.toSet()
            ConfigChangeHandler(integrator).onConfigsChanged(kit.fetchExperiences())
            integrator.getInitializedPlugins().filter { it.getId() !in before }.distinctBy { it.getId() }.forEach { integrator.preparePlugin(it); integrator.loadPlugin(it) }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger2.instance.warnWithCause("Integrator | no refresh after the licence.", e)
    }
}
