/*
 * Copies the five fields of a domain PoolInfo into a new api model PoolInfo without converting any
 * value.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfo
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class CorePoolInfoMapper @Inject constructor() : Mapper<PoolInfo, com.rentenia.sdk.android.api.model.diagnostics.PoolInfo> {
    override fun map(data: PoolInfo): com.rentenia.sdk.android.api.model.diagnostics.PoolInfo {
        // Arguments are positional: block size, block count, occupied, ideal size, then peak,
        // matching the model constructor.
        return com.rentenia.sdk.android.api.model.diagnostics.PoolInfo(
            data.blockSize,
            data.numberOfBlocks,
            data.occupied,
            data.idealSize,
            data.peak
        )
    }
}
