package app.hearing.data

import app.battery2.FlowMapper

/**
 * Wraps the state-change stream from a freshly fetched gain control.
 */
suspend fun DeviceController.observeState(): FlowMapper = FlowMapper(
    deviceDataSource.getGainControl().observeStateChange(),
    4
)

/** Runs [observeState] on [controller] as a withContext body; [completion] is not used. */
class ObserveStateCoroutine(private val controller: DeviceController, private val completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> FlowMapper {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): FlowMapper = controller.observeState()
}
