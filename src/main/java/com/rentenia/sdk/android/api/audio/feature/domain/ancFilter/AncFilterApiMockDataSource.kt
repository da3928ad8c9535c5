/*
 * Simulates the ANC filter API against a MockDevice. Reads wrap the device's current ANC state and
 * preset in a FilterState, and writes store them back, so a set followed by a read returns what
 * was set.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancFilter

import io.reactivex.rxjava3.core.Completable
import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi
import com.rentenia.sdk.android.api.audio.feature.model.MockDevice
import com.rentenia.sdk.android.api.model.audio.FilterState
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class AncFilterApiMockDataSource(
    private val mockDevice: MockDevice
) : AncFilterApi {

    /**
     * The values are captured when the property is read, not when the Single is subscribed.
     */
    override val ANCFilter: C_2<FilterState>
        get() = C_2.just(FilterState(mockDevice.ancState).apply {
            filter = mockDevice.ancPreset
        })

    override val supportedANCFilters: C_2<List<Int>>
        get() = C_2.just(listOf(1))

    override fun setANCFilter(filter: FilterState): b_2 =
        Completable.complete().doOnComplete {
            mockDevice.ancState = filter.state
            mockDevice.ancPreset = filter.filter
        }

}
