/*
 * Translates a key between its API model enum and its domain enum by matching constant names in
 * both directions. When no constant of the target enum shares the name, first throws
 * NoSuchElementException.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class KeyMapper @Inject constructor() : Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key> {
    override fun map(data: Key): com.rentenia.sdk.android.api.ui.domain.entity.Key =
        com.rentenia.sdk.android.api.ui.domain.entity.Key.entries.first { it.name == data.name }

    override fun reverseMap(data: com.rentenia.sdk.android.api.ui.domain.entity.Key): Key =
        Key.entries.first { it.name == data.name }
}
