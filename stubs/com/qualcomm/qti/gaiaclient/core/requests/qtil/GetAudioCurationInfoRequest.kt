// Stand-in for the Qualcomm GAIA client library (not served by any registry): asks the device for one
// audio-curation value; the answer arrives through the AudioCurationSubscriber publications.
// parameters narrows the query (e.g. the FeatureState of the feature asked for).
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

open class GetAudioCurationInfoRequest(
    val info: AudioCurationInfo,
    val parameters: Any?,
    val retries: Int
) : Request() {
    constructor(info: AudioCurationInfo, retries: Int) : this(info, null, retries)
}
