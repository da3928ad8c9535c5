// Stand-in for the JieLi Bluetooth SDK's log callback (the vendor SDK is not served by any registry).
package jieli

fun interface LogListener {
    fun onLog(data: String)
}
