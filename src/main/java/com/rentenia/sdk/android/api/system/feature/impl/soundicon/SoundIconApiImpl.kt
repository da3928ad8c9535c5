/*
 * Forwards both sound icon calls straight to an ISoundIconDataProvider with no mapping, caching or
 * threading, so the provider's values, errors and timing reach callers unchanged.
 */
package com.rentenia.sdk.android.api.system.feature.impl.soundicon

import com.rentenia.sdk.android.api.model.system.SoundIconMode
import com.rentenia.sdk.android.api.system.domain.soundicon.ISoundIconDataProvider
import com.rentenia.sdk.android.api.system.feature.SoundIconApi

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SoundIconApiImpl(private val dataProvider: ISoundIconDataProvider) : SoundIconApi {

    override fun getSoundIconMode(): Single<SoundIconMode> = dataProvider.getSoundIconMode()

    override fun setSoundIconMode(mode: SoundIconMode): Completable = dataProvider.setSoundIconMode(mode)
}
