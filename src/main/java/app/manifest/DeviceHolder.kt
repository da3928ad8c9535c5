/*
 * Exposes the device held by the given DatabaseHolder, failing with IllegalStateException while
 * none is set.
 */
package app.manifest

import app.auth.DatabaseHolder
import dispatchers.CoroutineDispatchers
import app.capability.CapabilityFallback

class DeviceHolder(
    val deviceDataSource: DatabaseHolder,
    coroutineDispatchers: CoroutineDispatchers,
) {
    fun getDevice(): CapabilityFallback {
        return deviceDataSource.database ?: throw IllegalStateException("Device not initialized")
    }
}
