/*
 * Switches the gain control between ANC and off according to a flag, and wraps that switch as a
 * withContext body.
 */
package app.hearing.data

import anc.AncMode

suspend fun DeviceController.setAncEnabled(enabled: Boolean) {
    // True selects ANC and false selects OFF; no other mode is ever set here.
    if (enabled) {
        deviceDataSource.getGainControl().setMode(AncMode.ANC)
    } else {
        deviceDataSource.getGainControl().setMode(AncMode.OFF)
    }
}

/** Runs [setAncEnabled] with [enabled] on [controller] as a withContext body. */
class ModeSwitchCoroutine(private val enabled: Boolean, private val controller: DeviceController) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = controller.setAncEnabled(enabled)
}
