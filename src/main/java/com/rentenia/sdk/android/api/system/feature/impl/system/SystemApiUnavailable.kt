/*
 * Module-internal system API whose every call fails with MsdkServiceUnavailableException. No
 * method throws directly: each returns a Single or Completable that signals the error to its
 * subscriber, so callers see it on their normal error path. It takes no dependencies, so the
 * injector can always construct it.
 */
package com.rentenia.sdk.android.api.system.feature.impl.system

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException

import com.rentenia.sdk.android.api.model.system.DeviceLanguage
import com.rentenia.sdk.android.api.model.system.IxmeLin
import com.rentenia.sdk.android.api.system.feature.SystemApi

import javax.inject.Inject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class SystemApiUnavailable @Inject constructor() : SystemApi {

    /**
     * A new exception is created on each call, and every subscriber of that one Single receives
     * the same instance.
     */
    override fun getTime(): Single<String> = Single.error(MsdkServiceUnavailableException())

    override fun setTime(time: String): Completable = Completable.error(MsdkServiceUnavailableException())

    override fun getCurrentIxmeLin(): Single<IxmeLin> = Single.error(MsdkServiceUnavailableException())

    override fun getCurrentLanguage(): Single<String> = Single.error(MsdkServiceUnavailableException())

    override fun setCurrentLanguage(value: String): Completable = Completable.error(MsdkServiceUnavailableException())

    override fun getLanguages(): Single<DeviceLanguage> = Single.error(MsdkServiceUnavailableException())

    override fun factoryReset(): Completable = Completable.error(MsdkServiceUnavailableException())

    override fun pdlReset(): Completable = Completable.error(MsdkServiceUnavailableException())
}
