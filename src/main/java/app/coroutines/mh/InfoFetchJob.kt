/*
 * Delegates to the loader's requestDeviceInfo and returns the first value the device reports.
 */
package app.coroutines.mh

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.infoFetchJob(owner: DeviceInfoLoader) = owner.requestDeviceInfo()
