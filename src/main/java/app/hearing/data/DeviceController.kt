/*
 * Sends commands to the current device from DeviceDataSource, mostly on the dispatcher read by
 * casting coroutineDispatchers to StoreDependencies. fetchDevices and setPowerState hand their
 * work to FeatureListCoroutine and ModeSwitchCoroutine, which are built with this controller.
 * setMode calls the device directly on the caller's context.
 */
package app.hearing.data

import app.injection.StoreDependencies
import datasource.DeviceDataSource
import anc.AncMode
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.withContext

class DeviceController(
    val deviceDataSource: DeviceDataSource,
    val coroutineDispatchers: CoroutineDispatchers
) {
    var items: List<Any>? = null

    /** The dispatchers in the form the gain updaters' callers read them. */
    val storeDependencies: StoreDependencies
        get() = coroutineDispatchers as StoreDependencies

    suspend fun fetchDevices() = withContext(
        (coroutineDispatchers as StoreDependencies).dispatcher,
        FeatureListCoroutine(this)
    )

    suspend fun setPowerState(enabled: Boolean) {
        withContext(
            (coroutineDispatchers as StoreDependencies).dispatcher,
            ModeSwitchCoroutine(enabled, this)
        )
    }

    suspend fun setMode(mode: AncMode) {
        deviceDataSource.currentDevice().setAncMode(mode)
    }

    /**
     * There are only two outcomes: true selects TRANSPARENCY and false selects OFF, so turning
     * transparency off never brings back a mode set earlier through setMode.
     */
    suspend fun setTransparency(transparent: Boolean) {
        withContext(
            (coroutineDispatchers as StoreDependencies).dispatcher
        ) {
            val state = deviceDataSource.currentDevice()
            if (transparent) {
                state.setAncMode(AncMode.TRANSPARENCY)
            } else {
                state.setAncMode(AncMode.OFF)
            }
        }
    }
}
