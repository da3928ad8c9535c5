package flows

/**
 * The device state flow that app.di.DependencyFactory (kind 4) hands to the battery screens'
 * app.battery2.DeviceRepository. No caller reads a member of it.
 */
class DeviceStateFlow
