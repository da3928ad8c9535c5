// Stand-in for the Qualcomm GAIA client library (not served by any registry): listens to the
// answers to device information requests.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.DeviceInfo
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber

interface DeviceInformationSubscriber : Subscriber {
    fun onInfo(info: DeviceInfo?, value: Any?)

    fun onError(info: DeviceInfo?, reason: Reason?)
}
