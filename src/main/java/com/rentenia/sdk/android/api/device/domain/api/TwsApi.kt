package com.rentenia.sdk.android.api.device.domain.api

import com.rentenia.sdk.android.exceptions.MsdkException
import vu.C_2

/**
 * The whole interface is deprecated, so avoid adding new callers of getTwsState.
 */
@Deprecated("API to be removed in next major mSDK version")
interface TwsApi {

    @Deprecated("API to be removed in next major mSDK version")
    @Throws(MsdkException::class)
    fun getTwsState(): C_2<*>
}
