package com.rentenia.sdk.android.api.audio.data.common

import vu.C_2

interface IHearingInfoDataProvider {
    /**
     * Implementations may answer from a cached value instead of sending a request.
     */
    fun getHearingInfo(): C_2

}
