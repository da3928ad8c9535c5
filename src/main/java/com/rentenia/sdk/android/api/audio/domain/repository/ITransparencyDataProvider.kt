package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.FilterState
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Unlike setANCState, setTransparencyState has no default for duration, so callers must pass it,
 * even as null. The supported list uses FilterState, as ANC filters do.
 */
interface ITransparencyDataProvider {
    /**
     * Get list of all supported modes by device.
     * This list defines the modes that will shown in the dropdown list.
     */
    @Throws(MsdkServiceUnavailableException::class)
    fun getSupportedTransparencyFilters(): C_2<List<Int>>
    /***
     * Get current TransparencyState state.
     * @return value of [State] enum.
     */
    fun getTransparencyState(): C_2<State>
    /***
     * Set TransparencyState state.
     * @param state value of [State] enum.
     * @param duration duration after which the state will be
     * restored to OFF. After 60 minutes OFF state will be kept.
     */
    fun setTransparencyState(state: State, duration : Int?): b_2
}
