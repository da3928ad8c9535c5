package meter

import com.google.android.material.progressindicator.LinearProgressIndicator
import io.mimi.sdk.testflow.steps.setup.environmentmeter.SetUpEnvironmentMeterContentSection

/**
 * Sets a progress indicator from a 0..1 fraction; [kind] 0 targets the indicator itself,
 * any other kind the indicator of a [SetUpEnvironmentMeterContentSection].
 */
internal class ProgressRunnable(private val target: Any, private val progress: Float, private val kind: Int) : Runnable {
	override fun run() {
		when (kind) {
			0 -> {
				val indicator = target as LinearProgressIndicator
				// For example, 0.456f * 100 = 45.6, which toInt truncates to 45.
				indicator.setProgress((progress * 100).toInt())
			}
			else -> {
				val section = target as SetUpEnvironmentMeterContentSection
				// This is the same percent conversion, applied to the section's indicator.
				section.binding.meterLevel.setProgress((progress * 100).toInt())
			}
		}
	}
}
