/*
 * Serves transparency preset reads and writes from a shared MockDevice instead of hardware:
 * setters store the State on the device, and getters read it back, so a set followed by a get
 * returns the stored value.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset

import com.rentenia.sdk.android.api.audio.feature.api.TransparencyPresetApi
import com.rentenia.sdk.android.api.audio.feature.model.MockDevice
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class TransparencyPresetApiMockDataSource @Inject constructor(private val mockDevice: MockDevice) :
    TransparencyPresetApi {
    override fun setATOnMusic(state: State): Completable {
        // The store runs only when the Completable is subscribed, not when this method is called.
        return Completable.complete().doOnComplete { mockDevice.atOnMusicState = state }
    }

    /**
     * Single.just reads the field at call time, so a Single built before a set completes still
     * emits the old value.
     */
    override fun getATOnMusic(): Single<State> = Single.just(mockDevice.atOnMusicState)

    override fun getATOnCall(): Single<State> = Single.just(mockDevice.atOnCallState)

    override fun setATOnCall(state: State): Completable {
        return Completable.complete().doOnComplete { mockDevice.atOnCallState = state }
    }

    /** The doOnComplete steps of [setATOnMusic] and [setATOnCall], as static calls (see TransparencyPresetTask). */
    companion object {
        @JvmStatic
        fun applySetATOnMusic(dataSource: TransparencyPresetApiMockDataSource, state: State) {
            dataSource.mockDevice.atOnMusicState = state
        }

        @JvmStatic
        fun applySetATOnCall(dataSource: TransparencyPresetApiMockDataSource, state: State) {
            dataSource.mockDevice.atOnCallState = state
        }
    }
}
