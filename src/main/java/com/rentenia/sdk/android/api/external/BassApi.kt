package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.bass.BassState
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Percent and raw level are separate scales for one setting. A value from setBassLevel must not be
 * compared with bassPercent.
 */
interface BassApi {
    /**
     * Implicitly converts value in percentage [0-100] to Bass Level of device
     */
    fun setBassPercent(bassLevel: Int): b_2

    /**
     * Implicitly converts current bass level of device into percentage [0-100]
     */
    val bassPercent: C_2<Int>

    /**
     * Please use setBassPercent() for percentage based bass level.
     */
    @Deprecated("Please use setBassPercent() for percentage-based bass level")
    fun setBassLevel(bassLevel: Int): b_2

    /**
     * Please use getBassPercent() for percentage based bass level
     */
    @Deprecated("Please use getBassPercent() for percentage-based bass level")
    val bassLevel: C_2<Int>

    /**
     * The parameter is a State, not a Boolean, despite its name.
     */
    fun setBassState(isEnabled: State): b_2

    fun observeBass(): p_2<BassState>

    val bassState: C_2<State>
}
