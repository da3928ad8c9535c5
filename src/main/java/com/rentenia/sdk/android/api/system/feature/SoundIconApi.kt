/*
 * Public contract for reading and changing the sound icon mode. It has a forwarding
 * implementation, an always-failing one and an in-memory mock.
 */
package com.rentenia.sdk.android.api.system.feature

import com.rentenia.sdk.android.api.model.system.SoundIconMode

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * API for controlling the sound icon mode.
 */
interface SoundIconApi {

    fun getSoundIconMode(): Single<SoundIconMode>

    fun setSoundIconMode(mode: SoundIconMode): Completable
}
