/*
 * Sound icon API whose calls always fail with MsdkServiceUnavailableException. The error is
 * delivered to the subscriber as an Rx error rather than thrown when the method is called, so
 * callers handle it on their normal error path.
 */
package com.rentenia.sdk.android.api.system.feature.impl.soundicon

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException

import com.rentenia.sdk.android.api.model.system.SoundIconMode
import com.rentenia.sdk.android.api.system.feature.SoundIconApi

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SoundIconApiUnavailable : SoundIconApi {

    override fun getSoundIconMode(): Single<SoundIconMode> = Single.error(MsdkServiceUnavailableException())

    override fun setSoundIconMode(mode: SoundIconMode): Completable = Completable.error(MsdkServiceUnavailableException())
}
