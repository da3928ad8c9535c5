/*
 * Turns LiveData values from the meter controller into UI changes on the owning MeterViewHolder,
 * picking the branch by the kind fixed at construction. Kind 0 shows a level on the progress bar,
 * kind 1 recolours the bar and three labels, and any other kind compares a rating with the
 * holder's peak rating before showing result texts.
 */
package meter

import androidx.lifecycle.Observer
import theme.resolveAttrInt
import app.interruption.InterruptionManager
import app.interruption.VolumeState
import io.mimi.hte.AmbientLoudnessRating
import io.mimi.sdk.testflow.R

/**
 * Shared observer for all LiveData notifications from [EnvironmentMeterController].
 *
 * - [kind] == 0 → level display (update progress bar)
 * - [kind] == 1 → colour feedback (update indicator and label colours)
 * - [kind] == 2 → peak rating at or below [MeterViewHolder.peakRating]: show the result texts and disable the button
 */
class MeterObserver(
	private val owner: MeterViewHolder,
	private val kind: Int,
) : Observer<Any> {

	override fun onChanged(obj: Any) {
		when (kind) {
			0 -> {
				// The cast throws ClassCastException if this kind is attached to LiveData of
				// another type; ProgressRunnable scales the fraction on the next animation frame,
				// so 0.42 becomes progress 42.
				val level = obj as Float
				val indicator = owner.binding.meterContainer.meterProgress
				indicator.postOnAnimation(ProgressRunnable(indicator, level, 0))
			}
			1 -> {
				val rating = obj as AmbientLoudnessRating
				val ctx = owner.host
				val activeColor = when (rating) {
					AmbientLoudnessRating.QUIET -> resolveAttrInt(2130969885, ctx)
					AmbientLoudnessRating.MODERATE -> resolveAttrInt(2130969897, ctx)
					AmbientLoudnessRating.LOUD -> resolveAttrInt(2130969861, ctx)
				}
				val meter = owner.binding.meterContainer
				val inactiveColor = resolveAttrInt(2130969887, ctx)
				// The active label gets the same attribute colour as the indicator, and the other
				// two labels get the inactive colour.
				when (rating) {
					AmbientLoudnessRating.QUIET -> {
						meter.quietLabel.setTextColor(resolveAttrInt(2130969885, ctx))
						meter.moderateLabel.setTextColor(inactiveColor)
						meter.loudLabel.setTextColor(inactiveColor)
					}
					AmbientLoudnessRating.MODERATE -> {
						meter.quietLabel.setTextColor(inactiveColor)
						meter.moderateLabel.setTextColor(resolveAttrInt(2130969897, ctx))
						meter.loudLabel.setTextColor(inactiveColor)
					}
					AmbientLoudnessRating.LOUD -> {
						meter.quietLabel.setTextColor(inactiveColor)
						meter.moderateLabel.setTextColor(inactiveColor)
						meter.loudLabel.setTextColor(resolveAttrInt(2130969861, ctx))
					}
					else -> {}
				}
				meter.meterProgress.setIndicatorColor(activeColor)
			}
			else -> {
				val rating = obj as AmbientLoudnessRating
				// Compares the ratings' numeric values, so any value above the peak's leaves the
				// screen unchanged.
				if (rating.value <= owner.peakRating.value) {
					// Registers all three observers on the controller again before the texts
					// change.
					owner.observeMeter()
					val ctx = owner.host
					val title = when (rating) {
						AmbientLoudnessRating.QUIET -> ctx.getString(R.string.test_flow_env_good_title)
						AmbientLoudnessRating.MODERATE, AmbientLoudnessRating.LOUD ->
							ctx.getString(R.string.test_flow_env_warning_title)
					}
					val body = when (rating) {
						AmbientLoudnessRating.QUIET -> ctx.getString(R.string.test_flow_env_good_body)
						AmbientLoudnessRating.MODERATE -> ctx.getString(R.string.test_flow_env_warning_body)
						AmbientLoudnessRating.LOUD -> ctx.getString(R.string.test_flow_env_warning_body)
					}
					owner.binding.primaryText.setText(title)
					owner.binding.statusText.setText(body)
					// Half alpha plus disabling both enabled and clickable leaves the button
					// visible but inert; the cast below throws if the listener's target is not an
					// InterruptionManager.
					val b = owner.binding.continueTestButton
					b.alpha = 0.5f
					b.isEnabled = false
					b.isClickable = false
					// Report the loudness step to the listener's target
					(owner.listener.target as InterruptionManager)
						.removeInterruption(VolumeState.MIC_IN_USE)
				}
			}
		}
	}
}
