package app.appstate

import kotlinx.coroutines.CoroutineScope

/**
 * One step of the app's start-up, run in list order by [IxmeLinInitializer2.initializeAll].
 */
interface IxmeLinInitializer {

    /** A start-up step that runs suspending work in the application scope. */
    interface SuspendAction : IxmeLinInitializer {
        suspend fun initialize(scope: CoroutineScope)
    }
}
