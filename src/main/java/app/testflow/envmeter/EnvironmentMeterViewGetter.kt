/*
 * Returns one view from the environment meter section's binding, chosen by kind: kinds 0 to 4 map
 * to specific views and any other kind maps to the loud threshold label. The binding is read again
 * at each call.
 */
package app.testflow.envmeter

import io.mimi.sdk.testflow.steps.setup.environmentmeter.SetUpEnvironmentMeterContentSection

internal class EnvironmentMeterViewGetter(
    private val section: SetUpEnvironmentMeterContentSection,
    private val kind: Int
) : () -> Any? {

    override operator fun invoke(): Any? = when (kind) {
        0 -> section.binding.meterLevel
        1 -> section.binding.meterRatingTextView
        2 -> section.binding.meterRoot
        3 -> section.binding.quietThresholdTextView
        4 -> section.binding.moderateThresholdTextView
        else -> section.binding.loudThresholdTextView
    }
}
