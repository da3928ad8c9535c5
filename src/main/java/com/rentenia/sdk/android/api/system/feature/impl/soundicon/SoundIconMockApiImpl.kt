/*
 * In-memory sound icon API: the mode starts as FULL, and each subscribed set replaces it.
 */
package com.rentenia.sdk.android.api.system.feature.impl.soundicon

import com.rentenia.sdk.android.api.model.system.SoundIconMode
import com.rentenia.sdk.android.api.system.feature.SoundIconApi

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SoundIconMockApiImpl : SoundIconApi {

    private var soundIconMode: SoundIconMode = SoundIconMode.FULL

    override fun getSoundIconMode(): Single<SoundIconMode> = Single.just(soundIconMode)

    override fun setSoundIconMode(mode: SoundIconMode): Completable {
        // The assignment runs only when the Completable is subscribed, so a set that nobody
        // subscribes to leaves the mode unchanged.
        return Completable.create {
            soundIconMode = mode
            it.onComplete()
        }
    }
}
