// Stand-in for the Qualcomm GAIA client library (not served by any registry): answers the
// confirmation step of a running upgrade (commit, confirm or abort). The listener hears onError
// when no upgrade waits for a confirmation.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.requests.core.Request
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener
import com.qualcomm.qti.gaiaclient.core.upgrade.CommitMode
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeEngine
import upload.options.TransferStatus

open class CommitFotaRequest(
    val transferStatus: TransferStatus?,
    val mode: CommitMode,
    val listener: RequestListener<Void?, Void?, Void?>?
) : Request() {

    override fun run(context: Context?) {
        super.run(context)
        if (UpgradeEngine.confirm(transferStatus, mode)) listener?.onComplete(null) else listener?.onError(null)
    }
}
