/*
 * Data-side contract that reads and writes the device sound icon mode as deferred RxJava results,
 * which SoundIconApiImpl forwards unchanged.
 */
package com.rentenia.sdk.android.api.system.domain.soundicon

import com.rentenia.sdk.android.api.model.system.SoundIconMode

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ISoundIconDataProvider {

    fun getSoundIconMode(): Single<SoundIconMode>

    fun setSoundIconMode(mode: SoundIconMode): Completable
}
