package com.rentenia.sdk.android.api.device.data.device.at

import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.tws.ITwsDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus
import com.rentenia.sdk.android.api.device.domain.entity.TwsMode
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2

internal class AtTwsDataProvider @Inject constructor(
    @AT transport: ITransport<ByteArray>,
    @AT private val requestProvider: IDeviceRequestProvider<ByteArray>
) : BaseDataProvider<ByteArray>(transport), ITwsDataProvider {

    @Throws(MsdkException::class)
    override fun getTwsState(): C_2<TwsMode> =
        getData(requestProvider.getEarbudsStatusRequest()) {
            requestProvider.getEarbudsStatusResponse(it)
        }
            .map { status ->
                when (status) {
                    EarbudsStatus.PAIR -> TwsMode.PAIR
                    else -> TwsMode.SINGLE
                }
            }

    companion object {
        // The Rx adapter DelegatingCallback (lorvevel) hands its value to the wrapped step.
        @JvmStatic
        fun parseTwsMode(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun toTwsMode(status: EarbudsStatus): TwsMode = when (status) {
            EarbudsStatus.PAIR -> TwsMode.PAIR
            else -> TwsMode.SINGLE
        }
    }
}
