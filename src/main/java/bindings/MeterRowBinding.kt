package bindings

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.rentenia.earbuds.R

/**
 * View binding of the environment meter step's content (SetUpEnvironmentMeterContentSection): the
 * level bar, the rating text, the meter box and the quiet, moderate and loud threshold labels.
 */
class MeterRowBinding(
    private val rootView: View,
    val meterLevel: LinearProgressIndicator,
    val meterRatingTextView: TextView,
    val meterRoot: View,
    val quietThresholdTextView: TextView,
    val moderateThresholdTextView: TextView,
    val loudThresholdTextView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Binds the section's meter layout; a missing view fails with its resource name. */
        @JvmStatic
        fun bind(rootView: View): MeterRowBinding {
            fun <T : View> find(id: Int): T = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return MeterRowBinding(
                rootView, find(R.id.meter_level), find(R.id.meter_rating), find(R.id.meter_root),
                find(R.id.quiet_threshold), find(R.id.moderate_threshold), find(R.id.loud_threshold),
            )
        }
    }
}
