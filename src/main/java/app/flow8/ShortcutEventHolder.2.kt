package app.flow8

import app.devicesync.DeviceEventManager

/**
 * Exposes a DeviceEventManager as a public value; it adds no behaviour itself.
 */
class ShortcutEventHolder(val eventManager: DeviceEventManager)
