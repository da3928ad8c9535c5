package api

/**
 * What a device connection hands out for the requests made to its device
 * (DeviceConnection.requestHandler(); LowEnergyDevice's is its DeviceRequestAdapter). No line of the
 * code calls a member of it, so it declares none.
 */
interface RequestHandler
