/*
 * Keeps a DeviceDataSource in a private field, passed in through an internal constructor.
 */
package app.events.bridge

import com.rentenia.sdk.android.api.device.feature.dataSource.DeviceDataSource

class DeviceDataReader internal constructor(
    private val renteniaDataSource: DeviceDataSource,
) {
}
