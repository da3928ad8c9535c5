package io.mimi.sdk.testflow.steps.explanation

import android.view.View
import io.mimi.sdk.testflow.databinding.ToneNoiseStartStepBinding
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection

class TestExplanationContentSection(view: View) : ContentSection(view) {
	
	override val layoutId: Int = R.layout.test_explanation_content
	
	/**
	 * Must be assigned before first read, or access throws.
	 */
	lateinit var binding: ToneNoiseStartStepBinding

	/** The section's main view, which the tone-noise adjust step binds. */
	val inflatedView: View
		get() = getFirstChild()
}
