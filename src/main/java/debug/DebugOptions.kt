/*
 * Holds debug switches for a test run as an immutable, serializable value; each field has a
 * default, so callers set only what differs.
 */
package debug

import io.mimi.sdk.testflow.activity.TestType
import java.io.Serializable

data class DebugOptions(
    val isMockedHeadphones: Boolean = false,
    val ignoreInactivityWarnings: Boolean = false,
    val isEnvironmentLoudnessInterruptionEnabled: Boolean = true,
    val isInterruptionCountdownEnabled: Boolean = true,
    val allowSkippingRalroTraRamp: Boolean = false,
    val resultData: String? = null,
    val testType: TestType? = null
) : Serializable
