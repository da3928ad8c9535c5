/*
 * Keeps a bass state and level in memory and serves them through BassApi. Getters wrap the values
 * held at the moment the getter is read, and percent is derived as level times ten. Each setter
 * returns an already completed Completable whose doOnComplete writes the field, so nothing changes
 * until that Completable is subscribed. The companion exposes the same writes as static functions.
 */
package com.rentenia.sdk.android.api.bass.feature.domain

import kotlin.math.roundToInt
import io.reactivex.rxjava3.core.Completable
import com.rentenia.sdk.android.api.external.BassApi
import com.rentenia.sdk.android.api.model.bass.BassState
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2
import javax.inject.Inject

class BassApiMockDataSource @Inject constructor() : BassApi {

    private var state: State = State.OFF
    /**
     * Starts at 3, so bassPercent reports 30 before any setter runs.
     */
    private var level: Int = 3

    override val bassLevel: C_2<Int>
        @Deprecated(message = "Please use getBassPercent() instead")
        get() = C_2.just(level)

    override val bassPercent: C_2<Int>
        get() = C_2.just(level * 10)

    override val bassState: C_2<State>
        get() = C_2.just(state)

    /**
     * Emits one snapshot and completes, so later setter calls are not pushed to earlier
     * subscribers.
     */
    override fun observeBass(): p_2<BassState> {
        return p_2.just(BassState(state, level, level * 10))
    }

    @Deprecated(message = "Please use setBassPercent() instead")
    override fun setBassLevel(bassLevel: Int): b_2 {
        return Completable.complete().doOnComplete { level = bassLevel }
    }

    /**
     * Example: 45 gives 4.5, which roundToInt rounds to 5, so bassPercent then reports 50.
     */
    override fun setBassPercent(bassPercent: Int): b_2 {
        // The level is the percent divided by ten, rounded
        return Completable.complete().doOnComplete { level = (bassPercent / 10f).roundToInt() }
    }

    override fun setBassState(state: State): b_2 {
        return Completable.complete().doOnComplete { this.state = state }
    }

    /** The doOnComplete steps of [setBassPercent] and [setBassLevel], as static calls (see MockDataSourceTask). */
    companion object {
        @JvmStatic
        fun runSetBassPercent(dataSource: BassApiMockDataSource, bassPercent: Int) {
            dataSource.level = (bassPercent / 10f).roundToInt()
        }

        /**
         * Stores the value as a level without scaling, as setBassLevel does.
         */
        @JvmStatic
        fun runBassPercentCallback(dataSource: BassApiMockDataSource, bassLevel: Int) {
            dataSource.level = bassLevel
        }
    }
}
