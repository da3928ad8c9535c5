// Stand-in for the Qualcomm GAIA client library (not served by any registry): listens to the
// music-processing publications: a value the device reported (its type depends on [info], see
// MusicProcessingInfo) or a failed request.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber

interface MusicProcessingSubscriber : Subscriber {
    fun onEQInfo(info: MusicProcessingInfo?, data: Any)

    fun onEQError(info: MusicProcessingInfo?, reason: Reason?)
}
