/*
 * Content section for practice rounds that drives the feedback animation, the round progress bar
 * and the title instruction through bindings assigned from outside before use. runPracticeRound
 * hides the instruction, shows the feedback, plays the animation to a target state, waits 1.5
 * seconds and then hides the feedback. The short-named members forward to the named ones or
 * repackage progressBinding.
 */
package io.mimi.sdk.testflow.steps.dallalin.practice

import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isVisible
import app.ui7.AnimationState
import app.ui7.StatefulLottieImage
import bindings.ContentBinding
import bindings.ImageBinding
import bindings.PracticeBinding
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection
import kotlinx.coroutines.delay
import widget.updateProgress

class PracticeContentSection(view: View) : ContentSection(view) {

    override val layoutId: Int = R.layout.practice_content

    /**
     * Created on first use from binding.animationView, so binding must be assigned before the
     * first round runs. The same player is reused afterwards.
     */
    private val player: StatefulLottieImage by lazy { StatefulLottieImage(binding.animationView) }


    lateinit var binding: ContentBinding
    lateinit var progressBinding: ImageBinding
    lateinit var roundBinding: ImageBinding
    lateinit var practiceRoundTitleBinding: PracticeBinding

    fun setRoundTitleInstructionVisible(visible: Boolean) {
        practiceRoundTitleBinding.actionView.isVisible = visible
    }

    fun setProgress(progress: Float) {
        (progressBinding.actionView as ProgressBar).updateProgress(progress)
    }

    /**
     * The caller's coroutine stays suspended until the feedback is hidden. If the coroutine is
     * cancelled during the delay, the feedback layout stays visible.
     */
    suspend fun runPracticeRound(toState: AnimationState) {
        setRoundTitleInstructionVisible(false)
        binding.feedbackLayout.visibility = View.VISIBLE
        player.setState(toState, skipAnimIfPossible = false)
        delay(1500L)
        binding.feedbackLayout.visibility = View.GONE
    }

    suspend fun runSuccessRound() {
        // INVISIBLE keeps the message's space, so the layout does not shift.
        binding.messageTextView.visibility = View.INVISIBLE
        runPracticeRound(AnimationState.SUCCESS)
    }

    /*
     * The names PracticeTestStep binds and drives the section by.
     */

    /** The round button and the layout around it. */
    lateinit var practiceTestButtonProgressBinding: PracticeBinding

    /** The round button's progress bar ([progressBinding]). */
    var f: PracticeBinding
        get() = PracticeBinding(progressBinding.root, progressBinding.actionView, 2)
        set(value) {
            // Each read of f builds a new PracticeBinding, and each write replaces
            // progressBinding, so later setProgress calls use the new actionView.
            progressBinding = ImageBinding(value.root, value.actionView)
        }

    /** [setRoundTitleInstructionVisible]. */
    fun c(visible: Boolean) = setRoundTitleInstructionVisible(visible)

    /** [setProgress]. */
    fun d(progress: Float) = setProgress(progress)

    /** The section's main view. */
    fun b(): View = getFirstChild()
}
