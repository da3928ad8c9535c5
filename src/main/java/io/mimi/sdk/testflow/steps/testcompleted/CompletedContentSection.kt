/*
 * Holds the bindings and callbacks of a content section and drives its bottom buttons and status
 * animation. Its bindings are lateinit fields that callers must assign before use. The button
 * methods read bottomButtonsBinding, and playAnimation reads the animation object that contentLazy
 * creates on first use.
 */
package io.mimi.sdk.testflow.steps.testcompleted

import io.mimi.sdk.ux.databinding.BottomButtonsBinding as ErrorBinding
import bindings.ImageBinding

import android.view.View
import android.widget.Button

import app.function.Supplier

import app.experience5.setOnClick

import io.mimi.sdk.ux.flow.view.ContentSection

import binding.CompletedContentBinding
import io.mimi.sdk.testflow.steps.testcompleted.CompletedAnimationLambda as DelegatingLambda

internal class CompletedContentSection(view: View) : ContentSection(view) {
    override val layoutId: Int = 2131559127
    lateinit var contentBinding: ImageBinding
    lateinit var binding: CompletedContentBinding

    /**
     * The object built by DelegatingLambda (with argument 3) is created only when value is first
     * read, for example by playAnimation.
     */
    internal val contentLazy = lazy(DelegatingLambda(this, 3))

    lateinit var topButtonsBinding: ErrorBinding
    lateinit var bottomButtonsBinding: ErrorBinding
    lateinit var titleBinding: () -> Unit
    lateinit var messageBinding: () -> Unit
    lateinit var onDialogPositiveClick: () -> Unit
    lateinit var onDialogNegativeClick: () -> Unit

    /**
     * Throws UninitializedPropertyAccessException if bottomButtonsBinding hasn't been assigned
     * yet. The text is always the same string resource, whatever the action.
     */
    fun setBottomButtonAction(action: Supplier<Unit>) {
        val button = bottomButtonsBinding.primaryButton as Button
        button.setText(2132018350)
        button.setOnClick(action)
    }

    /**
     * INVISIBLE keeps the button's space, so hiding it doesn't shift the rest of the layout; the
     * same holds for the secondary button below.
     */
    fun setBottomButtonVisible(visible: Boolean) {
        val button = bottomButtonsBinding.primaryButton as Button
        button.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
    }

    fun setSecondaryButtonVisible(visible: Boolean) {
        val button = bottomButtonsBinding.secondaryButton as Button
        button.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
    }

    /** The status header (title and message). */
    lateinit var headerTitleSubtitleBinding: binding.HeaderTextBinding

    /** Plays the status animation for [status] (a running status repeats until another one is shown). */
    fun playAnimation(status: app.experience5.AnimationStatus) {
        // The when has no else branch, so it must cover every AnimationStatus. A new status value
        // won't compile until it is mapped here.
        contentLazy.value.setState(
            when (status) {
                app.experience5.AnimationStatus.RUNNING -> app.ui7.AnimationState.RUNNING
                app.experience5.AnimationStatus.SUCCESS -> app.ui7.AnimationState.SUCCESS
                app.experience5.AnimationStatus.FAILURE -> app.ui7.AnimationState.FAILURE
            },
            skipAnimIfPossible = false
        )
    }
}
