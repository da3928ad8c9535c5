/*
 * Suspend function of a scope that collects the held flow into NoOpCollector, ignoring the scope
 * itself.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow as ConnectionFlow

import app.core2.NoOpCollector
import kotlinx.coroutines.CoroutineScope

class CollectAllLambda(
    @JvmField val flow: ConnectionFlow<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(NoOpCollector)
    }
}
