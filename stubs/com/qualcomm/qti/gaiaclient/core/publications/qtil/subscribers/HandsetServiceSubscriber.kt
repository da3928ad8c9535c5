// Stand-in for the Qualcomm GAIA client library (not served by any registry): listens to the
// handset service settings.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.HandsetServiceInfo
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber

interface HandsetServiceSubscriber : Subscriber {
    fun onInfo(info: HandsetServiceInfo?, value: Any?)

    fun onError(info: HandsetServiceInfo?, reason: Reason?)
}
