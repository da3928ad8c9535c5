/*
 * Translates a keyword between its API model enum and its domain enum by constant name.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class KeywordMapper @Inject constructor() : Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword> {
    /**
     * An unmatched name raises MsdkException with the value in the message. reverseMap uses first
     * instead, so it fails with NoSuchElementException.
     */
    override fun map(data: Keyword): com.rentenia.sdk.android.api.ui.domain.entity.Keyword =
        com.rentenia.sdk.android.api.ui.domain.entity.Keyword.entries.firstOrNull { it.name == data.name }
            ?: throw MsdkException("$data is not supported")

    override fun reverseMap(data: com.rentenia.sdk.android.api.ui.domain.entity.Keyword): Keyword =
        Keyword.entries.first { it.name == data.name }
}
