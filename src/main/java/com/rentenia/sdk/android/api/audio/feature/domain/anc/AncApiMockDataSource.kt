/*
 * Serves ANC state from a MockDevice held in memory instead of real hardware. Reads return the
 * stored state, and writes change that stored state.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.anc

import io.reactivex.rxjava3.core.Completable
import com.rentenia.sdk.android.api.audio.feature.api.AncApi
import com.rentenia.sdk.android.api.audio.feature.model.MockDevice
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class AncApiMockDataSource(private val mockDevice: MockDevice) : AncApi {

    /**
     * The state is read when this method is called, not when the Single is subscribed.
     */
    override fun getANCState(): C_2<State> {
        return C_2.just(mockDevice.ancState)
    }

    /**
     * The device is changed only when the Completable is subscribed and completes. A null preset
     * keeps the stored preset.
     */
    override fun setANCState(state: State, ancPreset: Int?): b_2 {
        return Completable.complete().doOnComplete {
            mockDevice.ancState = state
            ancPreset?.let { mockDevice.ancPreset = it }
        }
    }
}
