/*
 * Extends the base Mimi data source over byte-array use cases so that each write or delete runs
 * twice: first the inherited agent-side call, then the matching partner-side use case. Each
 * override builds a single Completable in which the partner step starts only after the agent step
 * completes. If the agent step errors, the partner step never runs and the error reaches the
 * subscriber. Reads are inherited unchanged, and the partner use cases are held only by this
 * subclass.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset as ThirdPartyMimiPreset
import com.rentenia.sdk.android.api.thirdParty.entity.State as ThirdPartyState
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeleteAgentProfileUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeletePartnerProfileUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetIntensityUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetUserIdUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetVersionUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentIntensityUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentPresetUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentUserIdUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerIntensityUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerPresetUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerUserIdUseCase
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Mimi data source that, after each agent-side operation, runs the matching
 * operation on the partner side as well.
 */
internal class MimiRaceDataSource @Inject constructor(
    mimiDeleteAgentProfileUseCase: MimiDeleteAgentProfileUseCase<ByteArray>,
    mimiGetIntensityUseCase: MimiGetIntensityUseCase<ByteArray>,
    mimiGetStateUseCase: MimiGetStateUseCase<ByteArray>,
    mimiGetUserIdUseCase: MimiGetUserIdUseCase<ByteArray>,
    mimiGetVersionUseCase: MimiGetVersionUseCase<ByteArray>,
    mimiSetAgentIntensityUseCase: MimiSetAgentIntensityUseCase<ByteArray>,
    mimiSetAgentPresetUseCase: MimiSetAgentPresetUseCase<ByteArray>,
    mimiSetAgentStateUseCase: MimiSetAgentStateUseCase<ByteArray>,
    mimiSetAgentUserIdUseCase: MimiSetAgentUserIdUseCase<ByteArray>,
    domainStateMapper: Mapper<State, ThirdPartyState>,
    stateMapper: Mapper<ThirdPartyState, State>,
    domainMimiPresetMapper: Mapper<MimiPreset, ThirdPartyMimiPreset>,
    private val mimiSetPartnerUserIdUseCase: MimiSetPartnerUserIdUseCase<ByteArray>,
    private val mimiSetPartnerStateUseCase: MimiSetPartnerStateUseCase<ByteArray>,
    private val mimiSetPartnerIntensityUseCase: MimiSetPartnerIntensityUseCase<ByteArray>,
    private val mimiSetPartnerPresetUseCase: MimiSetPartnerPresetUseCase<ByteArray>,
    private val mimiDeletePartnerProfileUseCase: MimiDeletePartnerProfileUseCase<ByteArray>
) : MimiDataSource<ByteArray>(
    mimiDeleteAgentProfileUseCase,
    mimiGetIntensityUseCase,
    mimiGetStateUseCase,
    mimiGetUserIdUseCase,
    mimiGetVersionUseCase,
    mimiSetAgentIntensityUseCase,
    mimiSetAgentPresetUseCase,
    mimiSetAgentStateUseCase,
    mimiSetAgentUserIdUseCase,
    domainStateMapper,
    stateMapper,
    domainMimiPresetMapper
) {

    // The same id goes to both sides. Defer delays invoking the partner use case until the agent
    // Completable completes, so nothing partner-side is started while the chain is only being
    // assembled.
    override fun setUserID(id: String): Completable {
        return super.setUserID(id).concatWith(
            Completable.defer { mimiSetPartnerUserIdUseCase(id) }
        )
    }

    // The domain State is converted to the third-party State only inside the deferred block. The
    // mapper therefore runs only after the agent write succeeds.
    override fun setState(state: State): Completable {
        return super.setState(state).concatWith(
            Completable.defer {
                // The state mapper called here is one of the constructor arguments handed to the
                // base class, so the agent and partner sides use the same conversion.
                mimiSetPartnerStateUseCase(
                    domainStateMapper.map(state)
                )
            }
        )
    }

    // The intensity is passed through unchanged to both sides. This class applies no range check
    // of its own, so any limits come from the use cases.
    override fun setIntensity(intensity: Int): Completable {
        return super.setIntensity(intensity).concatWith(
            Completable.defer { mimiSetPartnerIntensityUseCase(intensity) }
        )
    }

    // This follows the same order as setState, with the preset mapper in place of the state
    // mapper.
    override fun setPreset(preset: MimiPreset): Completable {
        return super.setPreset(preset).concatWith(
            Completable.defer {
                // The mapping is deferred, so if it throws, the error surfaces through the
                // returned Completable rather than at call time.
                mimiSetPartnerPresetUseCase(
                    domainMimiPresetMapper.map(preset)
                )
            }
        )
    }

    // The partner profile is deleted only after the agent deletion completes. If the agent delete
    // fails, the partner profile is left in place.
    override fun deleteProfile(): Completable {
        return super.deleteProfile().concatWith(
            Completable.defer { mimiDeletePartnerProfileUseCase() }
        )
    }

}
