package io.mimi.sdk.testflow.steps.dallalin.test

import bindings.ErrorBinding
import bindings.ImageBinding

import android.view.View

import io.mimi.sdk.ux.flow.view.ContentSection

/**
 * The three bindings are lateinit, so reading one before it is assigned throws.
 */
internal class TestContentSection(view: View) : ContentSection(view) {
    override val layoutId: Int = 2131559126
    lateinit var headerBinding: ErrorBinding
    lateinit var binding: ImageBinding
    lateinit var footerBinding: ImageBinding

    /*
     * The names the per-ear test step (app/dallalin/DallaLinFlowStep) binds the section by.
     */

    /** The header's title and subtitle. */
    lateinit var headerTitleSubtitleBinding: databinding.HeaderTitleSubtitleBinding

    /** The test area and its response button. */
    lateinit var practiceTestBinding: databinding.PracticeTestBinding

    /** The test area's own binding. */
    lateinit var testAreaBinding: databinding.PracticeTestBinding

    /** The section's layout. */
    fun rootLayout(): View = getFirstChild()

    /** The progress bar of the test (the section's first progress bar). */
    val horizontalProgressbarBinding: bindings.PracticeBinding
        get() = bindings.PracticeBinding.bindProgress(view)
}
