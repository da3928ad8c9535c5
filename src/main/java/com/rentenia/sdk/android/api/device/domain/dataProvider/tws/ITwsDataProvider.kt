/*
 * Data-layer read of the TWS mode as a Single of TwsMode, declaring MsdkException for Java
 * callers.
 */
package com.rentenia.sdk.android.api.device.domain.dataProvider.tws

import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Single as C_2
import com.rentenia.sdk.android.api.device.domain.entity.TwsMode

interface ITwsDataProvider {

    @Throws(MsdkException::class)
    fun getTwsState(): C_2<TwsMode>
}
