package app.state

import app.applicator.ApplicatorResult
import io.mimi.sdk.core.model.host.MimiAbsoluteVolumeSupportStatus
import io.mimi.sdk.testflow.activity.TestType

/**
 * What a hearing test runs with (AbsoluteVolumeChecker.runPttTest builds it): the test type, what
 * applies its volume steps, and whether the headphone supports absolute volume (null: unknown).
 */
data class ApplicatorState(
    val testType: TestType,
    val applicatorSource: ApplicatorResult,
    val absoluteVolumeSupportStatus: MimiAbsoluteVolumeSupportStatus?,
)
