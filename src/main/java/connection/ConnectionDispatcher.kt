package connection

import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

/**
 * The one thread on which the headset sessions change their connection state, so that connects
 * and disconnects are applied in the order they were asked for.
 */
object ConnectionDispatcher {

    @JvmField
    val context: CoroutineContext = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "headset-connection").apply { isDaemon = true }
    }.asCoroutineDispatcher()
}
