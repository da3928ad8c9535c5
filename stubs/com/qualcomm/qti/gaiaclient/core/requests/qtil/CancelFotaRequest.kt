// Stand-in for the Qualcomm GAIA client library (not served by any registry): aborts the running
// firmware upgrade, if any; the UPGRADE subscribers get an END report in state ABORTED.
// [retries] is how often the abort may be resent; the stand-in link needs one send.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.requests.core.Request
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeEngine

open class CancelFotaRequest(
    val listener: RequestListener<Void?, Void?, Void?>?,
    val retries: Int
) : Request() {

    override fun run(context: Context?) {
        super.run(context)
        UpgradeEngine.abort()
        listener?.onComplete(null)
    }
}
