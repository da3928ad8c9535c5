package com.rentenia.sdk.android.api.device.domain.dataProvider.tws

import com.rentenia.sdk.android.exceptions.MsdkException
import vu.C_2

/**
 * Same getTwsState signature as the deprecated TwsApi, including MsdkException.
 */
interface ITwsDataProvider {

    @Throws(MsdkException::class)
    fun getTwsState(): C_2<*>
}
