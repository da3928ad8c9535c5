package com.rentenia.sdk.android.api.system.feature.impl.system

import ai.onnxruntime.c
import app.unavailableCompletable

import com.rentenia.sdk.android.api.model.system.DeviceLanguage
import com.rentenia.sdk.android.api.model.system.IxmeLin
import com.rentenia.sdk.android.api.system.feature.SystemApi

import javax.inject.Inject

import vu.Completable
import vu.Single

/**
 * Has no dependencies; no method reaches a device, and setters and resets return
 * unavailableCompletable().
 */
internal class SystemApiUnavailable @Inject constructor() : SystemApi {

    override fun getTime(): Single<String> = c()

    override fun setTime(time: String): Completable = unavailableCompletable()

    override fun getCurrentIxmeLin(): Single<IxmeLin> = c()

    override fun getCurrentLanguage(): Single<String> = c()

    override fun setCurrentLanguage(value: String): Completable = unavailableCompletable()

    override fun getLanguages(): Single<DeviceLanguage> = c()

    override fun factoryReset(): Completable = unavailableCompletable()

    override fun pdlReset(): Completable = unavailableCompletable()
}
