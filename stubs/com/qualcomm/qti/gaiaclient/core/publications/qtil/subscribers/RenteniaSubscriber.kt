// Stand-in for the Qualcomm GAIA client library (not served by any registry): listens to the
// vendor feature of category RENTENIA, which carries RPC payloads from the device.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber

interface RenteniaSubscriber : Subscriber {
    fun onError(responseCode: Reason?)
    fun onRPCresponse(rpcResponseBytes: ByteArray?)
}
