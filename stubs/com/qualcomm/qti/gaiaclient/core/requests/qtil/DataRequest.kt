// Stand-in for the Qualcomm GAIA client library (not served by any registry): sends an RPC
// payload of the RENTENIA vendor feature to the connected device. [type] tells the payload kind.
// When no device is connected the RENTENIA subscribers get onError(NOT_CONNECTED).
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.requests.connection.DeviceLink
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

class DataRequest(val data: ByteArray, val type: Int) : Request() {

    override fun run(context: Context?) {
        super.run(context)
        if (!DeviceLink.send(data)) {
            DeviceLink.publishRpcError(Reason.NOT_CONNECTED)
        }
    }
}
