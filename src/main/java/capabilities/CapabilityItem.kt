package capabilities

/**
 * The device-capability marker under the name some Java callers import; the same as
 * capability.CapabilityItem (a Java import needs a real type, not an alias).
 */
interface CapabilityItem : capability.CapabilityItem
