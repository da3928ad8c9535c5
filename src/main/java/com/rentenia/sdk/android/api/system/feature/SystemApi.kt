/*
 * Public contract for device system settings that app code calls, with every result reported
 * through RxJava as a value, a completion or an error. Three implementations are shown: one
 * forwards to ISystemDataProvider and maps some results, one is an in-memory mock, and one always
 * fails with a service-unavailable error.
 */
package com.rentenia.sdk.android.api.system.feature

import com.rentenia.sdk.android.api.model.system.DeviceLanguage
import com.rentenia.sdk.android.api.model.system.IxmeLin
import com.rentenia.sdk.android.exceptions.MsdkException

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SystemApi {

    @Throws(MsdkException::class)
    fun getTime(): Single<String>

    @Throws(MsdkException::class)
    fun setTime(time: String): Completable

    /**
     * Returns a mapped IxmeLin, unlike the data provider's raw String.
     */
    fun getCurrentIxmeLin(): Single<IxmeLin>

    fun getCurrentLanguage(): Single<String>

    @Throws(MsdkException::class)
    fun setCurrentLanguage(value: String): Completable

    fun getLanguages(): Single<DeviceLanguage>

    fun factoryReset(): Completable

    @Throws(MsdkException::class)
    fun pdlReset(): Completable
}
