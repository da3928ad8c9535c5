/*
 * LiveData observer for the headphone check's environment meter, split by kind. Kind 0 takes a
 * Float level and posts it to the noise meter's progress indicator. Any other kind takes an
 * AmbientLoudnessRating and recolours the display. Values are cast unchecked, so each kind must
 * observe a source of the matching type.
 */
package app.testflow.envmeter

import androidx.lifecycle.Observer
import io.mimi.hte.AmbientLoudnessRating

class EnvironmentMeterObserver(
    private val fragment: HeadphoneCheckFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val floatValue = value as Float
                // postOnAnimation runs the ProgressRunnable on the next animation frame; when
                // there is no content, the level is dropped.
                when (val content = fragment.content) {
                    null -> Unit
                    else -> content
                        .noiseMeterProgressIndicator.postOnAnimation(
                            ProgressRunnable(
                                content,
                                floatValue,
                                1
                            )
                        )
                }
            }
            else -> {
                val rating = value as AmbientLoudnessRating
                fragment.content?.run {
                    // The neutral colour is resolved once and used for both threshold labels that
                    // do not match the rating.
                    val neutralValue = resolveAttrInt(2130969887, context)
                    val quietThresholdTextView =
                        quietThresholdTextView
                    val moderateThresholdTextView =
                        moderateThresholdTextView
                    val loudThresholdTextView = loudThresholdTextView
                    // Only the threshold matching the current rating is highlighted
                    when (rating) {
                        // For example, MODERATE leaves the quiet and loud labels neutral and
                        // highlights the moderate label, and the indicator below then takes that
                        // same colour.
                        AmbientLoudnessRating.QUIET -> {
                            quietThresholdTextView.setTextColor(resolveAttrInt(2130969885, context))
                            moderateThresholdTextView.setTextColor(neutralValue)
                            loudThresholdTextView.setTextColor(neutralValue)
                        }
                        AmbientLoudnessRating.MODERATE -> {
                            quietThresholdTextView.setTextColor(neutralValue)
                            moderateThresholdTextView.setTextColor(resolveAttrInt(2130969897, context))
                            loudThresholdTextView.setTextColor(neutralValue)
                        }
                        AmbientLoudnessRating.LOUD -> {
                            quietThresholdTextView.setTextColor(neutralValue)
                            moderateThresholdTextView.setTextColor(neutralValue)
                            loudThresholdTextView.setTextColor(resolveAttrInt(2130969861, context))
                        }
                    }
                    // The rating is stored on content so EnvironmentMeterAction's kind 1 can read
                    // the latest value when it acts.
                    loudnessRating = rating
                    noiseMeterProgressIndicator.setIndicatorColor(
                        when (rating) {
                            AmbientLoudnessRating.QUIET -> resolveAttrInt(2130969885, context)
                            AmbientLoudnessRating.MODERATE -> resolveAttrInt(2130969897, context)
                            AmbientLoudnessRating.LOUD -> resolveAttrInt(2130969861, context)
                        }
                    )
                }
                // This runs even when content is null, and the footer button is disabled only
                // while the rating is LOUD.
                fragment.footer?.setButtonEnabled(rating != AmbientLoudnessRating.LOUD)
            }
        }
    }
}
