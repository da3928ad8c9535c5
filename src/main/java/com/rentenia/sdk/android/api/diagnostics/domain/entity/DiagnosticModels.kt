package com.rentenia.sdk.android.api.diagnostics.domain.entity

/**
 * The diagnostic models supported by the headset, in the order it reported them.
 */
data class DiagnosticModels(
    val diagnosticModel: List<DiagnosticModel>
)
