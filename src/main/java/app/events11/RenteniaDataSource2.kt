package app.events11

/**
 * The data source app.devices.di.ServiceFactory kind 1 builds (next to kind 0's [EventFlowHolder]);
 * app.devices.di.DeviceFactory hands it to the device data reader and writer. No caller reads a
 * member.
 */
class RenteniaDataSource2
