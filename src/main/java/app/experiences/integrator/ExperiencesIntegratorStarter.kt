package app.experiences.integrator

import android.content.Context
import app.context.ApplicationContextDataSource
import app.di12.AppContainer
import app.experiences3.ExperiencesRepository
import app.logging.Logger2
import app.rentenia.mi.ServiceToggleAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Builds the app's [ExperiencesIntegrator] (the role of app/provider3/ServiceFactory kind 4: the
 * experiences repository, the app kit's dispatchers, the application context, the app's scope) and
 * runs its steps once the app kit is initialized (app.appstate.AppStartupCoroutine): initialize
 * (the stored purchases are installed: audio apps and play features registered), prepare, load.
 * The steps run in their own coroutine on the purchase store's dispatcher; a failure (a manifest
 * that cannot be fetched) is logged and leaves the app's start running.
 */
object ExperiencesIntegratorStarter {
    private const val TAG = "Integrator"

    @Volatile
    var integrator: ExperiencesIntegrator? = null
        private set

    fun start(context: Context, scope: CoroutineScope): Job {
        PurchasedExperiencesStore.context = context.applicationContext ?: context
        val built = ExperiencesIntegrator(
            ExperiencesRepository(),
            AppContainer.appKit.dispatchers(),
            ApplicationContextDataSource(context),
            scope,
        )
        integrator = built
        // The kit's service runs while a plug-in needs it (ServiceToggleAction starts or stops it).
        @Suppress("UNCHECKED_CAST")
        built.serviceRequired.onEach(ServiceToggleAction(2, null) as suspend (Boolean) -> Unit).launchIn(scope)
        return scope.launch(PurchasedExperiencesStore.dispatcher) {
            try {
                built.initialize()
                built.prepareAll()
                built.loadAll()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger2.instance.warnWithCause("$TAG | failed to set up the experiences.", e)
            }
        }
    }
}
