/*
 * Converts a diagnostics domain BootCount into the api model BootCount, copying boots and crashes
 * unchanged and converting gender through the injected gender mapper.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.BootCount
import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class CoreBootCountMapper @Inject constructor(
    private val coreGenderMapper: Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender>
) : Mapper<BootCount, com.rentenia.sdk.android.api.model.diagnostics.BootCount> {
    override fun map(data: BootCount): com.rentenia.sdk.android.api.model.diagnostics.BootCount {
        // Arguments are positional, so they must follow the model constructor's order: gender,
        // then boots, then crashes.
        return com.rentenia.sdk.android.api.model.diagnostics.BootCount(
            coreGenderMapper.map(data.gender),
            data.boots,
            data.crashes
        )
    }
}
