// Stand-in for the Qualcomm GAIA client library (not served by any registry): connects to a device
// over RFCOMM with the given service UUID and reports the outcome to its listener (onComplete, or
// onError with the reason).
package com.qualcomm.qti.gaiaclient.core.requests.connection

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionStatus
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionType
import com.qualcomm.qti.gaiaclient.core.requests.core.Request
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener
import java.util.UUID

open class ConnectionRequest(
    val address: String,
    val connectionType: ConnectionType,
    private val listener: RequestListener<Void?, Void?, ConnectionStatus?>,
    val uuid: UUID
) : Request() {

    override fun run(context: Context?) {
        super.run(context)
        val status = DeviceLink.connect(address, connectionType, uuid)
        if (status == null) listener.onComplete(null) else listener.onError(status)
    }
}
