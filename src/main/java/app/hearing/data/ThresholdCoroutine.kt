package app.hearing.data

import anc.AncMode
import app.logging.Logger2

/**
 * The state is read even when the threshold read fails.
 */
suspend fun DeviceController.loadTransparencyState(): Pair<Boolean, Float> {
    // Falls back to -999 when the threshold can't be read
    var environment = -999f
    try {
        environment = deviceDataSource.getGainControl().getTransparencyGain().toFloat()
    } catch (e: Exception) {
        // An exception without a message is dropped unlogged.
        e.message?.let { Logger2.instance.error(it) }
    }
    return Pair(
        first = deviceDataSource.getGainControl().getState() == AncMode.TRANSPARENCY,
        second = environment,
    )
}

/** Runs [loadTransparencyState] on [controller] as a withContext body. */
class ThresholdCoroutine(private val controller: DeviceController) : suspend (kotlinx.coroutines.CoroutineScope) -> Pair<Boolean, Float> {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Pair<Boolean, Float> = controller.loadTransparencyState()
}
