/*
 * Translates the protobuf pool report type into the domain PoolType, one constant to one.
 */
package com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolType
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainPoolTypeMapper @Inject constructor() : Mapper<BosTestDiagnostics.PoolReportType, PoolType> {
    override fun map(data: BosTestDiagnostics.PoolReportType): PoolType {
        // There is no else branch because the when is exhaustive over the protobuf enum, so a new
        // protobuf constant stops compilation until it gets a branch here.
        return when(data) {
            BosTestDiagnostics.PoolReportType.POOLREPORTTYPE_UNSPECIFIED -> PoolType.UNSPECIFIED
            BosTestDiagnostics.PoolReportType.POOLREPORTTYPE_COMPLETE -> PoolType.COMPLETE
            BosTestDiagnostics.PoolReportType.POOLREPORTTYPE_BOS -> PoolType.BOS
            BosTestDiagnostics.PoolReportType.UNRECOGNIZED -> PoolType.UNRECOGNISED
        }
    }
}
