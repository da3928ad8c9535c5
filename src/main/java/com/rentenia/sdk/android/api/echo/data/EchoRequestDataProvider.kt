/*
 * Builds an echo request through the injected request provider and hands it, together with that
 * provider's parser, to the inherited getData, which yields the reply as a Single.
 */
package com.rentenia.sdk.android.api.echo.data

import com.rentenia.sdk.android.api.echo.domain.repository.EchoDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class EchoRequestDataProvider<T> @Inject constructor(
        transport: ITransport<T>,
        private val requestProvider: IEchoRequestProvider<T>
) : BaseDataProvider<T>(transport), EchoDataProvider {

    override fun sendEcho(data: String): Single<String> {
        // The parser is passed as a function reference, not as an already parsed value.
        return getData(requestProvider.provideEchoRequest(data), requestProvider::parseEchoResponse)
    }
}
