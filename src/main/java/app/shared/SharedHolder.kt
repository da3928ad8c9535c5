package app.shared

import app.holder2.DeviceManager

/** The shared session state: the device manager once a session has set it. */
class SharedHolder {
    @JvmField
    var manager: DeviceManager? = null

    companion object {
        @JvmField
        @Volatile
        var instance: SharedHolder? = null
    }
}
