package config

import io.mimi.sdk.core.model.host.MimiAbsoluteVolumeSupportStatus
import io.mimi.sdk.testflow.activity.TestType
import stepfactory.VolumeLimit

/**
 * The configuration a hearing-test flow is built from: the test type (MT or PTT), the interruption
 * level that the PTT volume screening gave (for MT the screening does not run: Incomplete) and the
 * phone's absolute-volume support. TestFlowActivity.buildSteps reads it from the view model's state
 * as `initializationConfig`; TestFlowViewModel builds it under the name TestFlowInfo,
 * `TestFlowInfo(TestType.MT, ScreeningResult.Incomplete, MimiAbsoluteVolumeSupportStatus.UNKNOWN)`.
 */
data class InitializationConfig(
    val testType: TestType,
    val interruptionLevel: VolumeLimit,
    val volumeSupport: MimiAbsoluteVolumeSupportStatus,
)
