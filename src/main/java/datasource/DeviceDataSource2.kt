package datasource

/**
 * The touch-control device data source of app.device7.DeviceRepository. Its command controller is
 * reached by casting it to provider.ControllerProvider.
 */
interface DeviceDataSource2
