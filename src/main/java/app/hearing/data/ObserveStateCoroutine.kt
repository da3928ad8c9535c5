package app.hearing.data

import app.battery2.FlowMapper

/**
 * Wraps the state-change stream from a freshly fetched gain control.
 */
suspend fun DeviceController.observeState(): FlowMapper = FlowMapper(
    deviceDataSource.getGainControl().observeStateChange(),
    4
)
