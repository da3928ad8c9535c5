/*
 * Converts a protobuf diagnostic model into the domain DiagnosticModel enum by matching names.
 */
package com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModel
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainDiagnosticModelMapper @Inject constructor() :
    Mapper<BosTestDiagnostics.Models.Model, DiagnosticModel> {
    override fun map(data: BosTestDiagnostics.Models.Model): DiagnosticModel {
        // The match is exact and case-sensitive, and first throws NoSuchElementException when no
        // constant has that name.
        return DiagnosticModel.values().first { it.name == data.name }
    }
}
