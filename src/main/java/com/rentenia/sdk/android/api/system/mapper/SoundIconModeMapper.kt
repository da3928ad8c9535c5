/*
 * Converts SoundIconMode between the API model enum and the domain entity enum, in both
 * directions, by matching constant names.
 */
package com.rentenia.sdk.android.api.system.mapper

import com.rentenia.sdk.android.api.model.system.SoundIconMode
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

class SoundIconModeMapper @Inject constructor() :
    Mapper<SoundIconMode, com.rentenia.sdk.android.api.system.domain.entity.SoundIconMode> {
    /**
     * valueOf throws IllegalArgumentException when the other enum has no constant of the same
     * name, so both enums must keep matching names.
     */
    override fun map(data: SoundIconMode) =
        com.rentenia.sdk.android.api.system.domain.entity.SoundIconMode.valueOf(data.name)

    override fun reverseMap(data: com.rentenia.sdk.android.api.system.domain.entity.SoundIconMode) =
        SoundIconMode.valueOf(data.name)
}
