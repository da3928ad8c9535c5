package processing

import container.MimiSdkContainer
import kotlinx.coroutines.flow.FlowCollector

/**
 * The SDK's processing controller: built over the processing [repository] (app/di4
 * AuthUseCaseFactory type 0) and handed on by the SDK's locator (app/di4 ServiceLocator type 2);
 * the app's settings gateway keeps it (SettingsGateway kind 4). [session] is the active
 * processing session as its observers collect it (app/flow7/FlowCollectorJob).
 */
class ProcessingParameterHolder(val repository: ProcessingRepository) {

    val session = ActiveSession()

    /** The active processing session (MimiSdkContainer's sessions.state; null while none runs). */
    class ActiveSession {

        /** Hands each active session to [observer]; never returns on its own. */
        suspend fun collectState(observer: FlowCollector<Any?>): Nothing =
            MimiSdkContainer.instance.getService().sessions.state.collect(observer)
    }
}
