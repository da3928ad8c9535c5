/*
 * Converts a domain PoolInfoReport into the api model report using two injected mappers: one
 * converts the pool type and the other converts each PoolInfo entry, while the incompleteReport
 * flag is copied unchanged.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfo
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfoReport
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolType
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class CorePoolInfoReportMapper @Inject constructor(
    private val corePoolTypeMapper: Mapper<PoolType, com.rentenia.sdk.android.api.model.diagnostics.PoolType>,
    private val corePoolInfoMapper: Mapper<PoolInfo, com.rentenia.sdk.android.api.model.diagnostics.PoolInfo>
) :
    Mapper<PoolInfoReport, com.rentenia.sdk.android.api.model.diagnostics.PoolInfoReport> {
    override fun map(data: PoolInfoReport): com.rentenia.sdk.android.api.model.diagnostics.PoolInfoReport {
        // Kotlin evaluates arguments left to right, so the type is converted first; if that
        // conversion throws, no entries are mapped.
        return com.rentenia.sdk.android.api.model.diagnostics.PoolInfoReport(
            corePoolTypeMapper.map(data.type),
            data.incompleteReport,
            data.info.map {
                // Each entry is converted on its own, so the result has the same size and order as
                // the input list.
                corePoolInfoMapper.map(it)
            }
        )
    }
}
