/*
 * Converts a domain State into the api model State constant that has the same name.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.State
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class CoreStateMapper @Inject constructor() : Mapper<State, com.rentenia.sdk.android.api.model.diagnostics.State> {
    override fun map(data: State): com.rentenia.sdk.android.api.model.diagnostics.State {
        // Throws NoSuchElementException if no constant has a matching name, so the names in both
        // types must stay aligned.
        return com.rentenia.sdk.android.api.model.diagnostics.State.values().first {
            it.name == data.name
        }
    }
}
