package datasource

/** The device data source the device repository reads the device value control through. */
typealias BragiDeviceDataSource = services.ServiceLookup
