/*
 * Translates the API model state enum to the domain state enum by matching constant names.
 */
package com.rentenia.sdk.android.api.bass.feature.mapper

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class DomainStateMapper @Inject constructor() :
    Mapper<State, com.rentenia.sdk.android.api.bass.domain.entity.State> {
    override fun map(data: State): com.rentenia.sdk.android.api.bass.domain.entity.State {
        // first throws NoSuchElementException if no domain constant shares the name, so renaming a
        // constant on one side breaks this mapping at runtime.
        return com.rentenia.sdk.android.api.bass.domain.entity.State.entries.first { it.name == data.name }
    }
}
