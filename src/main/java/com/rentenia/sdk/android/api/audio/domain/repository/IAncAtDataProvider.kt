package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import io.reactivex.rxjava3.core.Single as C_2

/**
 * Interface for both ANC and AT clients
 */
interface IAncAtDataProvider: IAncDataProvider, IAncFilterDataProvider,
                                                    IAncGainDataProvider, IHearingChangeDataProvider,
                                                    ITransparencyDataProvider, ITransparencyGainDataProvider {
    /**
     * Get number of steps used in the ui for AT.
     */
    fun getTransparencyStepsCount(): C_2<Int>

    /**
     * Gives the [Transparency] together with a Boolean flag in one value, so both are read at
     * once.
     */
    fun getTransparencyFilter(): C_2<Filter>
}
