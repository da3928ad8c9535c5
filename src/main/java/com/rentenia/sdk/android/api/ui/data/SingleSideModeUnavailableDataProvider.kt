/*
 * Fails every single-side mode read and write: getState and setState return Rx sources that signal
 * the same stored MsdkServiceUnavailableException when subscribed, with nothing sent or stored.
 */
package com.rentenia.sdk.android.api.ui.data

import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.api.ui.domain.repository.SingleSideModeDataProvider
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class SingleSideModeUnavailableDataProvider @Inject constructor() : SingleSideModeDataProvider {

    /**
     * One instance per provider, shared by both methods.
     */
    private val unavailableException = MsdkServiceUnavailableException()

    override fun getState(): C_2<State> =
        C_2.error(unavailableException)

    override fun setState(state: State): b_2 =
        b_2.error(unavailableException)
}
