/*
 * Implements MimiApi in memory: setters store intensity and state in fields that the getters
 * return, other writes complete with no effect, and the id and version are fixed strings.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi

import com.rentenia.sdk.android.api.external.MimiApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class MimiApiMockDataSource @Inject constructor(
) : MimiApi {
    private var mimiIntensity = 100
    private var mimiState: State = State.OFF

    override fun deleteProfile(): Completable = Completable.complete()

    /**
     * Single.just reads the field at call time, not on subscription, so a Single taken before
     * setIntensity keeps the old value.
     */
    override fun getIntensity(): Single<Int> = Single.just(mimiIntensity)

    override fun getState(): Single<State> = Single.just(mimiState)

    override fun getUserID(): Single<String> = Single.just("Mock id")

    override fun getVersion(): Single<String> = Single.just("Mock version")

    /**
     * The field changes only once the returned Completable is subscribed and completes; setState
     * works the same way.
     */
    override fun setIntensity(intensity: Int): Completable = Completable.complete().doOnComplete {
        mimiIntensity = intensity
    }

    override fun setPreset(preset: MimiPreset): Completable = Completable.complete()

    override fun setState(state: State): Completable = Completable.complete().doOnComplete {
        mimiState = state
    }

    override fun setUserID(id: String): Completable = Completable.complete()

    /** The doOnComplete step of [setIntensity], as a static call (see MockDataRunnable). */
    companion object {
        // Updates the field at once, with no Completable to subscribe.
        @JvmStatic
        fun applyMockUpdate(dataSource: MimiApiMockDataSource, intensity: Int) {
            dataSource.mimiIntensity = intensity
        }
    }
}
