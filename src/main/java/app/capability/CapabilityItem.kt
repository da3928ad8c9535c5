package app.capability

/**
 * Marks a device capability (bass, hi-fi, wear detection, broadcast, ...). A device's capabilities
 * are registered by each interface they implement and looked up by that interface.
 */
interface CapabilityItem
