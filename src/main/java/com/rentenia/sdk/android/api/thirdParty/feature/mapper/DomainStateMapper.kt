/*
 * Converts an API-model State into the thirdParty entity State whose constant has the same name.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.mapper

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainStateMapper @Inject constructor() : Mapper<State, com.rentenia.sdk.android.api.thirdParty.entity.State> {
    override fun map(data: State): com.rentenia.sdk.android.api.thirdParty.entity.State {
        // Throws NoSuchElementException when no entity constant matches the input's name.
        return com.rentenia.sdk.android.api.thirdParty.entity.State.entries.first{ it.name == data.name }
    }
}
