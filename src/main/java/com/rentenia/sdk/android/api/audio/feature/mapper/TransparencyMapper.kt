/*
 * Converts a domain Transparency into the API model Transparency, delegating the on/off state to
 * the injected state mapper and turning the numeric value into a Gain.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper

import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.api.model.audio.Transparency as ModelTransparency

import javax.inject.Inject

internal class TransparencyMapper @Inject constructor(
    private val stateMapper: Mapper<State, com.rentenia.sdk.android.api.model.common.State>
) : Mapper<Transparency, ModelTransparency> {

    /**
     * Each call creates a fresh Gain and copies data.value into it, so the result shares no Gain
     * object with other mapped results.
     */
    override fun map(data: Transparency) = ModelTransparency(stateMapper.map(data.state), Gain().apply {
        value = data.value
    })
}
