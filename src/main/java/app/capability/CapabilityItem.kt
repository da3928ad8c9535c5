package app.capability

/**
 * Marks a device capability (bass, hi-fi, wear detection, broadcast, ...). A device's capabilities
 * are registered by each interface they implement and looked up by that interface. The same as
 * capability.CapabilityItem, under the name some callers import.
 */
interface CapabilityItem : capability.CapabilityItem
