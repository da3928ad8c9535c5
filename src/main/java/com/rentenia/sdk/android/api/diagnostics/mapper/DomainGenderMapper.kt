/*
 * Converts in the opposite direction from the core gender mapper, turning a feature model Gender
 * into the domain Gender constant with the same name.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class DomainGenderMapper @Inject constructor() : Mapper<Gender, com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender> {
    override fun map(data: Gender): com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender {
        // Throws NoSuchElementException when the domain enum has no constant with the given name.
        return com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender.values().first {
            it.name == data.name
        }
    }
}
