package com.rentenia.sdk.android.api.system.domain.soundicon

import com.rentenia.sdk.android.api.model.system.SoundIconMode

import vu.Completable
import vu.Single

/**
 * Uses the model-package SoundIconMode, not this package's domain entity.
 */
interface ISoundIconDataProvider {

    fun getSoundIconMode(): Single<SoundIconMode>

    fun setSoundIconMode(mode: SoundIconMode): Completable
}
