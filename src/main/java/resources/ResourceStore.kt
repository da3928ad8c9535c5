package resources

/**
 * The store of resources that a device connection is built with and keeps for its owner
 * (DeviceConnection.resourceStore). No line of the code reads a member of it, so it declares none.
 */
interface ResourceStore
