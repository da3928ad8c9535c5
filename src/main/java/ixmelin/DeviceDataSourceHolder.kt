/*
 * Wraps one DeviceApiDataSource in a read-only property so it can be passed around as one object.
 */
package ixmelin

import app.state.DeviceApiDataSource

class DeviceDataSourceHolder (
    val renteniaDeviceDataSource: DeviceApiDataSource
)
