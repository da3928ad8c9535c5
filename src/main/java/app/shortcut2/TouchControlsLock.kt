package app.shortcut2

import app.devices.DeviceServiceLocator

/**
 * The accessor ShortcutManager.lock: the touch-control feature's component (the locator that
 * TouchControlsExperience.init puts into [TouchControlsHolder.store]) under the names its readers
 * call it by; each throws IllegalStateException until the feature is initialised.
 */
class TouchControlsLock {
    fun getDeviceManager(): DeviceServiceLocator = TouchControlsHolder.getController()

    fun getSharingStarted(): DeviceServiceLocator = TouchControlsHolder.getController()

    fun component(): DeviceServiceLocator = TouchControlsHolder.getController()
}
