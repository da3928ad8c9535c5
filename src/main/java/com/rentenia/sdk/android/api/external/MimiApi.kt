/*
 * Reads and writes a profile's on/off State, user ID and integer intensity, reads a version
 * string, applies a MimiPreset and deletes the profile. The interface sets no range on intensity,
 * and setPreset has no matching getter.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface MimiApi {

    /**
     * Reads back the common State that setState takes.
     */
    fun getState(): Single<State>

    fun setState(state: State): Completable

    fun getVersion(): Single<String>

    fun setUserID(userID: String): Completable

    fun getUserID(): Single<String>

    fun setIntensity(value: Int): Completable

    fun getIntensity(): Single<Int>

    fun setPreset(preset: MimiPreset): Completable

    fun deleteProfile(): Completable
}
