package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.requests

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo as EqParameter
import com.qualcomm.qti.gaiaclient.core.requests.qtil.MusicProcessingRequest

/**
 * Music processing info request
 */
internal class GaiaGetMusicProcessingInfoRequest(musicProcessingInfo: EqParameter)
    : MusicProcessingRequest(musicProcessingInfo)
