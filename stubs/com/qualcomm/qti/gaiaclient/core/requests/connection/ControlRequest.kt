// Stand-in for the Qualcomm GAIA client library (not served by any registry): acts on the current
// connection: DISCONNECT closes it, RECONNECT opens the last one again. The optional listener hears
// the outcome; connection subscribers hear the state changes.
package com.qualcomm.qti.gaiaclient.core.requests.connection

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionStatus
import com.qualcomm.qti.gaiaclient.core.requests.core.Request
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener

class ControlRequest(
    private val listener: RequestListener<Void?, Void?, ConnectionStatus?>?,
    val action: Int
) : Request() {

    override fun run(context: Context?) {
        super.run(context)
        when (action) {
            DISCONNECT -> {
                DeviceLink.disconnect()
                listener?.onComplete(null)
            }
            RECONNECT -> {
                val status = DeviceLink.reconnect()
                if (status == null) listener?.onComplete(null) else listener?.onError(status)
            }
            else -> throw IllegalArgumentException("Unknown connection action $action")
        }
    }

    companion object {
        const val DISCONNECT = 1
        const val RECONNECT = 3
    }
}
