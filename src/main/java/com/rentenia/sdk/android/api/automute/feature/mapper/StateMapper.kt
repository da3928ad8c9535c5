/*
 * Converts the domain State enum to the model State enum by matching constant names.
 */
package com.rentenia.sdk.android.api.automute.feature.mapper

import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class StateMapper @Inject constructor() :
    Mapper<com.rentenia.sdk.android.api.automute.domain.entity.State, com.rentenia.sdk.android.api.model.common.State> {

    override fun map(data: com.rentenia.sdk.android.api.automute.domain.entity.State):
            com.rentenia.sdk.android.api.model.common.State {
        // Renaming a constant in only one of the two enums breaks this lookup at runtime with
        // NoSuchElementException.
        return com.rentenia.sdk.android.api.model.common.State.values().first { it.name == data.name }
    }
}
