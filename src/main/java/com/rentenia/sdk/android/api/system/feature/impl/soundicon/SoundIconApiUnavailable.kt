package com.rentenia.sdk.android.api.system.feature.impl.soundicon

import ai.onnxruntime.c
import app.unavailableCompletable

import com.rentenia.sdk.android.api.model.system.SoundIconMode
import com.rentenia.sdk.android.api.system.feature.SoundIconApi

import vu.Completable
import vu.Single

/**
 * Neither method reaches a device; set returns unavailableCompletable().
 */
class SoundIconApiUnavailable : SoundIconApi {

    override fun getSoundIconMode(): Single<SoundIconMode> = c()

    override fun setSoundIconMode(mode: SoundIconMode): Completable = unavailableCompletable()
}
