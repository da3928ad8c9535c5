/*
 * Holds one device event manager, set at construction and never replaced.
 */
package app.flow8

import app.events.EventManager as DeviceEventManager

class ShortcutEventHolder2(val eventManager: DeviceEventManager)
