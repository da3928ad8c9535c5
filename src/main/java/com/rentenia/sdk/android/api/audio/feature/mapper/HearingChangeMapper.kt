/*
 * Converts a domain HearingChange into the API HearingChange, choosing OFF, ANC or TRANSPARENCY
 * and carrying the domain gain across.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper

import com.rentenia.sdk.android.api.model.audio.HearingChange
import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange as DomainHearingChange
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class HearingChangeMapper @Inject constructor()  : Mapper<DomainHearingChange, HearingChange> {
    override fun map(data: DomainHearingChange): HearingChange {
        // OFF is matched by equality, and ANC and TRANSPARENCY by type. Any other domain value
        // throws MsdkException instead of returning.
        val hearingChange = when (data) {
            DomainHearingChange.OFF -> HearingChange.OFF
            is DomainHearingChange.ANC -> HearingChange.ANC
            is DomainHearingChange.TRANSPARENCY -> HearingChange.TRANSPARENCY
            else -> throw MsdkException("Not supported hearing event")
        }

        // apply sets gain on the selected API value itself and returns that same object.
        return hearingChange.apply { gain = data.gain }
    }
}
