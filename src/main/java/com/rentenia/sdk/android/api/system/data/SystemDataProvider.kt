/*
 * Turns each system operation into a request object from requestProvider and a response parser
 * passed as a method reference. Both go to BaseDataProvider over the given transport, whose
 * message type is T. Reads use getData and yield a Single of the parsed value. Writes and both
 * resets use setData and yield a Completable.
 */
package com.rentenia.sdk.android.api.system.data

import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage
import com.rentenia.sdk.android.api.system.domain.system.ISystemDataProvider
import com.rentenia.sdk.android.api.system.domain.system.ISystemRequestProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class SystemDataProvider<T>(
    transport: ITransport<T>,
    private val requestProvider: ISystemRequestProvider<T>
) : BaseDataProvider<T>(transport), ISystemDataProvider<T> {

    /**
     * The request is built as soon as the method is called, before anyone subscribes. Only sending
     * it and parsing the reply depend on the Single.
     */
    override fun getCurrentLanguage(): Single<String> =
        getData(
            requestProvider.getLanguageRequest(),
            requestProvider::getLanguageResponse
        )

    @Throws(MsdkException::class)
    override fun setCurrentLanguage(value: String): Completable =
        setData(
            requestProvider.setLanguageRequest(value),
            requestProvider::setLanguageResponse
        )

    /**
     * Returns the extracted value as a raw String, with no mapping to a typed voice pack.
     */
    override fun getCurrentIxmeLin(): Single<String> =
        getData(
            requestProvider.provideIxmeLinRequest(),
            requestProvider::extractIxmeLin
        )

    override fun getLanguages(): Single<DeviceLanguage> =
        getData(
            requestProvider.getDeviceLanguageRequest(),
            requestProvider::getDeviceLanguageResponse
        )

    @Throws(MsdkException::class)
    override fun setTime(time: String): Completable =
        setData(
            requestProvider.setTimeRequest(time),
            requestProvider::setTimeResponse
        )

    @Throws(MsdkException::class)
    override fun getTime(): Single<String> =
        getData(
            requestProvider.getTimeRequest(),
            requestProvider::getTimeResponse
        )

    /**
     * factoryReset takes the write path through setData, so the caller only learns whether
     * factoryResetResponse accepted the reply and gets no value back.
     */
    override fun factoryReset(): Completable =
        setData(
            requestProvider.factoryResetRequest(),
            requestProvider::factoryResetResponse
        )

    @Throws(MsdkException::class)
    override fun pdlReset(): Completable =
        setData(
            requestProvider.pdlResetRequest(),
            requestProvider::pdlResetResponse
        )
}
