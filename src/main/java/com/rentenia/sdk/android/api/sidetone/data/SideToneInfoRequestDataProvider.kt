/*
 * Reads side-tone info from the device. The request provider builds the request, and the inherited
 * getData receives that request and the provider's parser. getData runs against the transport
 * handed to the base class and yields a Single of SideToneInfo. Transport and request provider
 * must share the same T.
 */
package com.rentenia.sdk.android.api.sidetone.data

import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneInfoRequestProvider
import com.rentenia.sdk.android.api.sidetone.domain.entity.SideToneInfo
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneInfoDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2

class SideToneInfoRequestDataProvider<T> @Inject constructor(
    transport: ITransport<T>,
    private val requestProvider: SideToneInfoRequestProvider<T>
) : BaseDataProvider<T>(transport), SideToneInfoDataProvider {

    /**
     * A new request is built on each call, so repeated calls each issue their own query.
     */
    override fun getSideToneInfo(): C_2<SideToneInfo> {
        val request = requestProvider.provideGetSideToneInfoRequest()

        return getData(request, requestProvider::parseGetSideToneInfoResponse)
    }

}
