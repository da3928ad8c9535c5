/*
 * Declares writing and reading the single-side mode State, one as a Completable and one as a
 * Single.
 */
package com.rentenia.sdk.android.api.ui.domain.repository

import com.rentenia.sdk.android.api.ui.domain.entity.State
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SingleSideModeDataProvider {

    fun setState(state: State): Completable
    fun getState(): Single<State>
}
