// Stand-in for the JieLi Bluetooth SDK's global log switch (the vendor SDK is not served by any
// registry). It keeps the switch and the listener that the SDK's own log lines go to.
package jieli

object Logger2 {
    /** Whether the vendor SDK writes log lines at all. */
    @JvmStatic
    var enabled: Boolean = false

    /** Receives every vendor log line while logging is enabled. */
    @JvmStatic
    var listener: LogListener? = null

    /** Called for each vendor log line; forwards it to the listener while logging is enabled. */
    @JvmStatic
    fun log(message: String) {
        if (enabled) listener?.onLog(message)
    }
}
