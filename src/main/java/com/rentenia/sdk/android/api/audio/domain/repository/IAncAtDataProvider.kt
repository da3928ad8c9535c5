package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.Transparency
import vu.C_2

/**
 * Interface for both ANC and AT clients
 */
interface IAncAtDataProvider: IAncDataProvider, IAncFilterDataProvider,
                                                    IAncGainDataProvider, IHearingChangeDataProvider,
                                                    ITransparencyDataProvider, ITransparencyGainDataProvider {
    /**
     * Get number of steps used in the ui for AT.
     */
    val transparencyStepsCount: C_2<Int>

    /**
     * Gives the [Transparency] together with a Boolean flag in one value, so both are read at
     * once.
     */
    val transparencyFilter: C_2<Pair<Transparency, Boolean>>
}
