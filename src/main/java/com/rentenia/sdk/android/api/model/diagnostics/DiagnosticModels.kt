package com.rentenia.sdk.android.api.model.diagnostics

/**
 * The diagnostic models supported by the headset, in the order it reported them.
 */
data class DiagnosticModels(
    val diagnosticModel: List<DiagnosticModel>
)
