/*
 * Keeps the single-side-mode state in memory, starting at OFF, and answers reads and writes from
 * that field without any device traffic.
 */
package com.rentenia.sdk.android.api.ui.data

import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.api.ui.domain.repository.SingleSideModeDataProvider
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class SingleSideModeMockDataProvider @Inject constructor() : SingleSideModeDataProvider {
    private var state: State = State.OFF

    /**
     * Single.just captures the field value when getState is called, not when the Single is
     * subscribed. A Single obtained before a setState completes therefore reports the old value.
     */
    override fun getState(): C_2<State> = C_2.just(state)

    /**
     * The assignment runs only when the returned Completable is subscribed and completes. Calling
     * setState without subscribing leaves the state unchanged.
     */
    override fun setState(state: State): b_2 = b_2.complete().doOnComplete {
        this.state = state
    }
}
