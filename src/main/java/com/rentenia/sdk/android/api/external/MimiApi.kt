package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import io.reactivex.Completable
import io.reactivex.Single

interface MimiApi {

    /**
     * Reads back MimiState while setState takes the common State, so the two types differ.
     */
    fun getState(): Single<MimiState>

    fun setState(state: State): Completable

    fun getVersion(): Single<String>

    fun setUserID(userID: String): Completable

    fun getUserID(): Single<String>

    fun setIntensity(value: Int): Completable

    fun getIntensity(): Single<Int>

    fun setPreset(preset: MimiPreset): Completable

    fun deleteProfile(): Completable
}
