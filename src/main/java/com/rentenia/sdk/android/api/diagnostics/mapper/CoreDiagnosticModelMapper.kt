/*
 * Converts a domain DiagnosticModel into the api model enum constant whose name equals the input's
 * name.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModel
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class CoreDiagnosticModelMapper @Inject constructor() : Mapper<DiagnosticModel, com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModel> {
    override fun map(data: DiagnosticModel): com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModel {
        // Scans every constant in turn; first throws NoSuchElementException when no name matches,
        // so renaming a value on either side fails at runtime.
        return com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModel.values().first {
            it.name == data.name
        }
    }
}
