/*
 * Converts a domain PoolType into the api model PoolType constant that has the same name.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolType
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class CorePoolTypeMapper @Inject constructor() : Mapper<PoolType, com.rentenia.sdk.android.api.model.diagnostics.PoolType> {
    override fun map(data: PoolType): com.rentenia.sdk.android.api.model.diagnostics.PoolType {
        // first throws NoSuchElementException when no constant has the input's name, so both enums
        // must keep matching names.
        return com.rentenia.sdk.android.api.model.diagnostics.PoolType.values().first {
            it.name == data.name
        }
    }
}
