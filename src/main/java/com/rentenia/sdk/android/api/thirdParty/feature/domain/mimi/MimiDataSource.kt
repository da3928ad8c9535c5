/*
 * Forwards each MimiApi call to one matching use case and converts models only where the API and
 * domain differ: state both ways, presets toward the domain only, while intensity, user id and
 * version pass through unchanged. Conversions for writes run when the method is called, and the
 * one for getState runs inside the stream.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi

import com.rentenia.sdk.android.api.external.MimiApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset as DomainMimiPreset
import com.rentenia.sdk.android.api.thirdParty.entity.State as DomainState
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeleteAgentProfileUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetIntensityUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetUserIdUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetVersionUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentIntensityUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentPresetUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentUserIdUseCase
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * T only parameterises the use cases and, being declared in, is consumed by them; no method of
 * this class receives or returns a T.
 */
internal open class MimiDataSource<in T>(
    private val mimiDeleteAgentProfileUseCase: MimiDeleteAgentProfileUseCase<T>,
    private val mimiGetIntensityUseCase: MimiGetIntensityUseCase<T>,
    private val mimiGetStateUseCase: MimiGetStateUseCase<T>,
    private val mimiGetUserIdUseCase: MimiGetUserIdUseCase<T>,
    private val mimiGetVersionUseCase: MimiGetVersionUseCase<T>,
    private val mimiSetAgentIntensityUseCase: MimiSetAgentIntensityUseCase<T>,
    private val mimiSetAgentPresetUseCase: MimiSetAgentPresetUseCase<T>,
    private val mimiSetAgentStateUseCase: MimiSetAgentStateUseCase<T>,
    private val mimiSetAgentUserIdUseCase: MimiSetAgentUserIdUseCase<T>,
    val domainStateMapper: Mapper<State, DomainState>,
    private val stateMapper: Mapper<DomainState, State>,
    val domainMimiPresetMapper: Mapper<MimiPreset, DomainMimiPreset>,
) : MimiApi {
    override fun deleteProfile(): Completable = mimiDeleteAgentProfileUseCase.invoke()

    override fun getIntensity(): Single<Int> = mimiGetIntensityUseCase.invoke()

    /**
     * A stateMapper failure arrives as onError on the returned Single, since map runs on each
     * emitted value.
     */
    override fun getState(): Single<State> = mimiGetStateUseCase.invoke()
        .map(stateMapper::map)

    override fun getUserID(): Single<String> = mimiGetUserIdUseCase.invoke()

    override fun getVersion(): Single<String> = mimiGetVersionUseCase.invoke()

    override fun setIntensity(intensity: Int): Completable = mimiSetAgentIntensityUseCase.invoke(intensity)

    /**
     * The preset is converted before the use case is invoked, so a mapper exception is thrown from
     * setPreset itself instead of arriving as a Completable error; setState behaves the same way.
     */
    override fun setPreset(preset: MimiPreset): Completable = mimiSetAgentPresetUseCase.invoke(domainMimiPresetMapper.map(preset))

    override fun setState(state: State): Completable = mimiSetAgentStateUseCase.invoke(domainStateMapper.map(state))

    override fun setUserID(id: String): Completable = mimiSetAgentUserIdUseCase.invoke(id)

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        // Applies mapper to obj and returns the result with no casting or null check, so a null
        // obj reaches the mapper unchanged.
        @JvmStatic
        fun invokeStateFunction(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
