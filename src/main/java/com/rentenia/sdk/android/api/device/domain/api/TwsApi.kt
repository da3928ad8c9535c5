/*
 * Deprecated contract that reads the TWS mode once as a Single of TwsMode and declares
 * MsdkException for Java callers. The interface and its single method carry the same deprecation
 * message.
 */
package com.rentenia.sdk.android.api.device.domain.api

import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Single as C_2
import com.rentenia.sdk.android.api.model.tws.TwsMode

@Deprecated("API to be removed in next major mSDK version")
interface TwsApi {

    @Deprecated("API to be removed in next major mSDK version")
    @Throws(MsdkException::class)
    fun getTwsState(): C_2<TwsMode>
}
