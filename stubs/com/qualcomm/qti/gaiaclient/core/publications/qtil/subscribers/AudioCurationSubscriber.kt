// Stand-in for the Qualcomm GAIA client library (not served by any registry): listens to the
// audio-curation publications (values the device reports, and failed reads).
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber

interface AudioCurationSubscriber : Subscriber {
    fun onInfo(info: AudioCurationInfo?, value: Any?)

    fun onError(info: AudioCurationInfo?, reason: Reason?)
}
