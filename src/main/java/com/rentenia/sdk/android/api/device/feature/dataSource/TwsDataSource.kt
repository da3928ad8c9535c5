/*
 * Serves the deprecated TWS mode query by fetching the domain TwsMode from the provider and
 * converting it to the API model with the injected mapper.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource

import com.rentenia.sdk.android.api.device.domain.api.TwsApi
import com.rentenia.sdk.android.api.device.domain.dataProvider.tws.ITwsDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.TwsMode
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper

import io.reactivex.rxjava3.core.Single

import com.rentenia.sdk.android.api.model.tws.TwsMode as TwsModeData

@Suppress("OVERRIDE_DEPRECATION")
@Deprecated("API to be removed in next major mSDK version")
internal class TwsDataSource(
    private val dataProvider: ITwsDataProvider,
    private val twsModeMapper: Mapper<TwsMode, TwsModeData>
) : TwsApi {
    @Deprecated("API to be removed in next major mSDK version")
    @Throws(MsdkException::class)
    override fun getTwsState(): Single<TwsModeData> =
        dataProvider.getTwsState().map(twsModeMapper::map)

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun invokeTwsModeMapper(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
