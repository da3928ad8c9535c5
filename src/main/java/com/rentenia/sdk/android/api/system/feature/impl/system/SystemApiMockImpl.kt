/*
 * In-memory system API for running without a device. Time and language are kept in two mutable
 * fields, reset calls complete at once, and the voice pack is always IxmeLin.Default. The
 * companion helpers write the same two fields directly, outside any Rx chain.
 */
package com.rentenia.sdk.android.api.system.feature.impl.system

import com.rentenia.sdk.android.api.model.system.DeviceLanguage
import com.rentenia.sdk.android.api.model.system.IxmeLin
import com.rentenia.sdk.android.api.system.feature.SystemApi

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SystemApiMockImpl : SystemApi {

    private var deviceTime = "mocked time"
    private var currentLanguage = "en-US"

    /**
     * Single.just reads deviceTime when this method is called, so a Single obtained before a set
     * still emits the old value.
     */
    override fun getTime(): Single<String> = Single.just(deviceTime)

    /**
     * The field is written only once the returned Completable is subscribed and completes.
     */
    override fun setTime(time: String): Completable = Completable.complete().doOnComplete {
        deviceTime = time
    }

    override fun getCurrentIxmeLin(): Single<IxmeLin> = Single.just(IxmeLin.Default)

    override fun getCurrentLanguage(): Single<String> = Single.just(currentLanguage)

    override fun setCurrentLanguage(value: String): Completable = Completable.complete().doOnComplete {
        currentLanguage = value
    }

    /**
     * Builds a DeviceLanguage from currentLanguage as read at call time, with an empty packs list.
     */
    override fun getLanguages(): Single<DeviceLanguage> =
        Single.just(DeviceLanguage(currentLanguage).apply {
            packs = emptyList()
        })

    override fun factoryReset(): Completable = Completable.complete()

    override fun pdlReset(): Completable = Completable.complete()

    /** The doOnComplete steps of [setTime] and [setCurrentLanguage], as static calls (see SystemApiMockTask). */
    companion object {
        @JvmStatic
        fun applyTime(impl: SystemApiMockImpl, time: String) {
            impl.deviceTime = time
        }

        @JvmStatic
        fun applyCurrentLanguage(impl: SystemApiMockImpl, value: String) {
            impl.currentLanguage = value
        }
    }
}
