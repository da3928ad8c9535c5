/*
 * Builds the environment meter view from its layout, checks that the continue button, meter row,
 * status text and primary text exist, and wraps them in a ContentBinding2 that the observers read.
 * Its three MeterObserver instances receive controller values only after observeMeter registers
 * them, which MeterObserver's kind-2 branch also does.
 */
package meter

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings as ViewLookup
import io.mimi.sdk.testflow.R
import app.adapter.DelegatingAdapter
import app.lifecycle.ClickHandler
import io.mimi.hte.AmbientLoudnessRating

/**
 * Encapsulates the environment meter UI.
 *
 * Inflates the layout, holds view references via ViewBinding,
 * and holds the observers for the [EnvironmentMeterController].
 */
class MeterViewHolder(
	val host: Context,
	lifecycleOwner: LifecycleOwner,
	private val meterController: EnvironmentMeterController,
	val peakRating: AmbientLoudnessRating,
	val listener: DelegatingAdapter,
) {

	val binding: ContentBinding2

	/* ── instance observers ─────────────────────────────────────────────── */
	val thresholdObserver = MeterObserver(this, 0)
	val colorObserver = MeterObserver(this, 1)
	/**
	 * observeMeter attaches kind 0 (thresholdObserver) to levelLive, kind 1 to ratingLive and this
	 * kind-2 observer to thresholdLive.
	 */
	val levelObserver = MeterObserver(this, 2)

	init {
		// Inflating with a null parent and attachToRoot false returns the layout's own root, which
		// is later cast to ConstraintLayout.
		val root = LayoutInflater.from(host).inflate(R.layout.content2, null, false)

		// Look up the required views; a missing one fails with its resource name
		val buttonView = ViewLookup.findChildViewById(root, R.id.continue_test_button) as TextView?
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.continue_test_button))
		val meterInc = ViewLookup.findChildViewById<android.view.View>(root, R.id.meter_container)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.meter_container))
		// Binds the included meter row, whose progress bar and labels the observers update.
		val meterBinding = MeterRowBinding.bind(meterInc)
		val statusText = ViewLookup.findChildViewById(root, R.id.status_text) as TextView?
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.status_text))
		val primaryText = ViewLookup.findChildViewById(root, R.id.primary_text) as TextView?
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.primary_text))
		binding = ContentBinding2(root as ConstraintLayout, buttonView, meterBinding, statusText, primaryText)

		buttonView.setOnClickListener(ClickHandler(this, 5))
	}

	/** Passes all three observers to the meter controller's LiveData fields. */
	fun observeMeter() {
		// observeForever keeps each observer registered whatever the lifecycle state, so values
		// keep arriving until the observer is removed.
		meterController.levelLive.observeForever(thresholdObserver)
		meterController.ratingLive.observeForever(colorObserver)
		meterController.thresholdLive.observeForever(levelObserver)
	}
}
