package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.requests

import androidx.annotation.VisibleForTesting
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetUserBandsRequest as CommandType2

/**
 * Request for the custom bands.
 * @param customBandsCount - number of custom bands
 */
internal class GaiaGetCustomBandsRequest(@get:VisibleForTesting  val customBandsCount : Int)
    : CommandType2(customBandsCount - 1)
