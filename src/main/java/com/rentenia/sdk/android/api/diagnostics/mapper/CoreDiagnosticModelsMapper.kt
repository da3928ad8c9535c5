/*
 * Converts a domain DiagnosticModels wrapper into the api model wrapper by passing each element of
 * its diagnosticModel list through the injected single-model mapper.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModel
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class CoreDiagnosticModelsMapper @Inject constructor(
    private val coreDiagnosticModelMapper: Mapper<DiagnosticModel, com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModel>
) : Mapper<com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModels, com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModels> {
    override fun map(data: com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModels): com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModels {
        // List order and duplicates are kept, and an empty list yields an empty wrapper; a single
        // element the inner mapper rejects makes the whole call throw.
        return com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModels(data.diagnosticModel.map {
            coreDiagnosticModelMapper.map(it)
        })
    }
}
