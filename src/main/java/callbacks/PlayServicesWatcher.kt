package callbacks

import playservices.PlayServicesListener

/**
 * Watches the Google Play services package (through app.constants.BluetoothEventReceiver, kind 1)
 * and tells [callback] when it changed.
 */
class PlayServicesWatcher(val callback: PlayServicesListener)
