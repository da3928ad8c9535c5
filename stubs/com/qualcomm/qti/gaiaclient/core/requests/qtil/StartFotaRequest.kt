// Stand-in for the Qualcomm GAIA client library (not served by any registry): starts a firmware
// upgrade from the image options.fileLocation names. The listener hears onComplete once the upload
// runs and onError when it could not start; progress goes to the UPGRADE subscribers.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.requests.core.Request
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeEngine
import upload.options.UpdateOptions

open class StartFotaRequest(
    val options: UpdateOptions,
    val listener: RequestListener<Void?, Void?, Void?>?
) : Request() {

    override fun run(context: Context?) {
        super.run(context)
        if (UpgradeEngine.start(context, options)) listener?.onComplete(null) else listener?.onError(null)
    }
}
