package com.rentenia.sdk.android.api.diagnostics.domain.entity

/**
 * Scheduler state of a headset task. Constant names match the protobuf
 * BosTestDiagnostics.TaskInfoResponse.State and the public model.diagnostics.State (mapped by name).
 */
enum class State {
    RUNNING,
    READY,
    BLOCKED,
    SUSPENDED,
    DELETED,
    INVALID,
    UNRECOGNIZED
}
