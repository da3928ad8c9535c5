package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.requests

import musicprocessing.EqParameter
import commands.MusicProcessingRequest

/**
 * Music processing info request
 */
internal class GaiaGetMusicProcessingInfoRequest(musicProcessingInfo: EqParameter)
    : MusicProcessingRequest(musicProcessingInfo)
