/*
 * Converts a domain Gender into the feature model Gender constant that has the same name.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class CoreGenderMapper @Inject constructor() : Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender> {
    override fun map(data: Gender): com.rentenia.sdk.android.api.model.feature.Gender {
        // Throws NoSuchElementException when no constant name matches, so both types must keep
        // identical names.
        return com.rentenia.sdk.android.api.model.feature.Gender.values().first {
            it.name == data.name
        }
    }
}
