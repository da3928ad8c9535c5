// Stand-in for the Qualcomm GAIA client library (not served by any registry): sets one audio-curation
// value on the device and reports the outcome to its listener.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo
import com.qualcomm.qti.gaiaclient.core.requests.core.Request
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener

open class SetAudioCurationRequest(
    val listener: RequestListener<Void?, Void?, Reason?>,
    val info: AudioCurationInfo,
    val parameters: Any?
) : Request()
