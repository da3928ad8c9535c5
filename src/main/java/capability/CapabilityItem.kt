package capability

/** A capability of a connected device (bass, hi-fi, wear detection, ...), looked up by its class. */
interface CapabilityItem
