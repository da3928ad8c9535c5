// Stand-in for the Qualcomm GAIA client library (not served by any registry): listens to earbud
// information, whether asked for or pushed by the device (genericEvent).
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EarbudInfo
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber

interface EarbudSubscriber : Subscriber {
    fun onInfo(info: EarbudInfo?, value: Any?, genericEvent: Boolean)

    fun onError(info: EarbudInfo?, reason: Reason?)
}
