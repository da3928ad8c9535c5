/*
 * Keeps the multipoint setting as an in-memory State that starts ON. enable and disable return
 * Completables that change it only when subscribed, while the companion's runEnable and runDisable
 * change it at once on the given instance. getState reads it.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.mock

import io.reactivex.rxjava3.core.Completable
import com.rentenia.sdk.android.api.device.domain.api.MultipointApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2

class MultipointApiMockDataSource @Inject constructor() : MultipointApi {

    private var multipointState = State.ON

    override fun enable() = Completable.complete().doOnComplete {
        multipointState = State.ON
    }

    override fun disable() = Completable.complete().doOnComplete {
        multipointState = State.OFF
    }

    /**
     * Leaves the state as it is.
     */
    override fun clear() {}

    /**
     * Captures the state when called, so a Single obtained before enable or disable is subscribed
     * reports the earlier value.
     */
    override fun getState(): C_2<State> = C_2.just(multipointState)


    internal companion object {
        /**
         * The state change of enable, run directly.
         */
        @JvmStatic
        fun runEnable(source: MultipointApiMockDataSource) {
            source.multipointState = State.ON
        }

        /**
         * The state change of disable, run directly.
         */
        @JvmStatic
        fun runDisable(source: MultipointApiMockDataSource) {
            source.multipointState = State.OFF
        }
    }
}
