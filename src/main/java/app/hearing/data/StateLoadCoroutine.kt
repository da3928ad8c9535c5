package app.hearing.data

/**
 * Reads the listener through a freshly fetched gain control on every call.
 */
suspend fun DeviceController.fetchListener() = deviceDataSource.getGainControl().getListener()

/** Reads the ANC volume (gain) of the current device as a withContext body. */
class StateLoadCoroutine(private val controller: DeviceController) : suspend (kotlinx.coroutines.CoroutineScope) -> Float {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Float =
        controller.deviceDataSource.getGainControl().getAncGain()
}
