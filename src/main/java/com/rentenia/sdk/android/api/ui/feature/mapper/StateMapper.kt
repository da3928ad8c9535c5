/*
 * Translates between the common model State and the domain State by matching constant names both
 * ways. A name missing from the target enum makes first throw NoSuchElementException.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class StateMapper @Inject constructor() :
    Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State> {
    override fun map(data: State): com.rentenia.sdk.android.api.ui.domain.entity.State =
        com.rentenia.sdk.android.api.ui.domain.entity.State.entries.first { it.name == data.name }

    override fun reverseMap(data: com.rentenia.sdk.android.api.ui.domain.entity.State): State =
        State.entries.first { it.name == data.name }
}
