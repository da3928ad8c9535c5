package io.mimi.sdk.testflow.steps.setup.environmentmeter

import bindings.MeterRowBinding

import kotlin.lazy as createLazy

import android.content.Context
import android.view.View

import app.testflow.envmeter.EnvironmentMeterViewGetter
import meter.ProgressRunnable

import io.mimi.hte.AmbientLoudnessRating
import io.mimi.sdk.ux.flow.view.ContentSection

internal class SetUpEnvironmentMeterContentSection(view: View) : ContentSection(view) {

    private val context: Context = view.context
    override val layoutId: Int = 2131559134
    lateinit var binding: MeterRowBinding
    /**
     * Starts as QUIET until a rating is assigned.
     */
    var loudnessRating: AmbientLoudnessRating = AmbientLoudnessRating.QUIET

    /**
     * Row getter indices run in reverse: quiet uses 5 and each louder level is one lower, down to
     * 0 for max.
     */
    private val quietThresholdLazy = createLazy(EnvironmentMeterViewGetter(this, 5))

    private val moderateThresholdLazy = createLazy(EnvironmentMeterViewGetter(this, 4))

    private val loudThresholdLazy = createLazy(EnvironmentMeterViewGetter(this, 3))

    private val noisyThresholdLazy = createLazy(EnvironmentMeterViewGetter(this, 2))

    private val veryLoudThresholdLazy = createLazy(EnvironmentMeterViewGetter(this, 1))

    private val maxThresholdLazy = createLazy(EnvironmentMeterViewGetter(this, 0))

    /** The row shown while the microphone permission is granted. */
    val veryLoudThresholdGroup: View get() = veryLoudThresholdLazy.value as View

    /** The row shown while the microphone permission is missing. */
    val maxThresholdGroup: View get() = maxThresholdLazy.value as View

    /** Shows [level] (0 to 1) on the level bar on its next animation frame, as ProgressRunnable does. */
    fun showLevel(level: Float) {
        binding.meterLevel.postOnAnimation(ProgressRunnable(this, level, 1))
    }
}
