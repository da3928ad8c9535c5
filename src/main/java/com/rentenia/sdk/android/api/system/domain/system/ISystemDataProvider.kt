/*
 * Data-side contract for device system settings (time, language, voice pack and resets), each
 * returned as an RxJava Single or Completable. SystemApiImpl wraps it and passes most results
 * straight through. It maps only the voice pack string and the domain DeviceLanguage into public
 * model types.
 */
package com.rentenia.sdk.android.api.system.domain.system

import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage
import com.rentenia.sdk.android.exceptions.MsdkException

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ISystemDataProvider<T> {

    @Throws(MsdkException::class)
    fun getTime(): Single<String>

    @Throws(MsdkException::class)
    fun setTime(time: String): Completable

    /**
     * Returns the raw voice pack String; SystemApiImpl maps it to IxmeLin.
     */
    fun getCurrentIxmeLin(): Single<String>

    fun getCurrentLanguage(): Single<String>

    @Throws(MsdkException::class)
    fun setCurrentLanguage(value: String): Completable

    fun getLanguages(): Single<DeviceLanguage>

    fun factoryReset(): Completable

    @Throws(MsdkException::class)
    fun pdlReset(): Completable
}
