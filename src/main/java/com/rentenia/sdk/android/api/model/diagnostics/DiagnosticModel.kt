package com.rentenia.sdk.android.api.model.diagnostics

/**
 * Diagnostic model the headset firmware can report. Constant names match the protobuf
 * BosTestDiagnostics.Models.Model and the domain diagnostics DiagnosticModel (mapped by name).
 */
enum class DiagnosticModel {
    MODEL_UNSPECIFIED,
    MODEL_MEMORY_INFO,
    MODEL_TASK_INFO,
    MODEL_POOL_INFO,
    MODEL_BOOT_COUNT,
    UNRECOGNIZED
}
