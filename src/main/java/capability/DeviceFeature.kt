package capability

/** A device capability that the shortcut sync reads before updating shortcuts. */
interface DeviceFeature
