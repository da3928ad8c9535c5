/*
 * Reads the gain control's current AncMode from the controller's device data source, and wraps
 * that read as a withContext body.
 */
package app.hearing.data

import anc.AncMode

suspend fun DeviceController.fetchState(): AncMode = deviceDataSource.getGainControl().getState()

/** Runs [fetchState] on [controller] as a withContext body. */
class StateFetchCoroutine(private val controller: DeviceController) : suspend (kotlinx.coroutines.CoroutineScope) -> AncMode {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): AncMode = controller.fetchState()
}
