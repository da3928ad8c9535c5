/*
 * Reports whether the device's gain control is currently in ANC mode, and wraps that check as a
 * withContext body.
 */
package app.hearing.data

import anc.AncMode

suspend fun DeviceController.isAncActive(): Boolean = deviceDataSource.getGainControl().getState() == AncMode.ANC

/** Runs [isAncActive] on [controller] as a withContext body. */
class AncStateCheckCoroutine(private val controller: DeviceController) : suspend (kotlinx.coroutines.CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Boolean = controller.isAncActive()
}
