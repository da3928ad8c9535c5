/*
 * Implements a footer with one button and a Lottie progress animation that are shown in turn.
 * setButtonEnabled and showState(ButtonState) route the enabled and disabled states through
 * setButtonEnabled2, which hides and clears the animation and shows the button. The loading state
 * hides the button and starts the animation instead. showState(Boolean) shows or removes the whole
 * footer view.
 */
package io.mimi.sdk.ux.flow

import android.view.View
import android.widget.Button

import com.airbnb.lottie.LottieAnimationView

import io.mimi.sdk.ux.flow.view.FooterSection

import app.function.Supplier

import sections.ContentSectionView

import flowsection.ButtonDisabled as Disabled
import flowsection.ButtonEnabled as Enabled
import flowsection.ButtonLoading as InProgress
import flowsection.ButtonState

import app.ui7.AnimationState
import app.ui7.StatefulLottieImage
import app.experience5.setOnClickDefault

class ButtonFooterSection(view: View) : FooterSection(view) {

    override val layoutId: Int = 2131559200

    /**
     * The !! makes a layout without this button fail with a NullPointerException rather than
     * silently do nothing.
     */
    override fun setButtonText(buttonText: String) {
        sectionView.findViewById<Button>(2131361997)!!.text = buttonText
    }

    override fun setButtonAction(action: () -> Unit) {
        sectionView.findViewById<Button>(2131361997)!!.setOnClickDefault(action)
    }

    /**
     * Delegates to showState, so enabling or disabling also hides any running progress animation.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        val state: ButtonState = if (enabled) Enabled else Disabled
        showState(state)
    }

    // Hides the progress animation and shows the button again.
    fun setButtonEnabled2(enabled: Boolean) {
        val root: View = this.sectionView
        val progressButton = root.findViewById<LottieAnimationView>(2131363191)!!
        progressButton.setVisibility(View.GONE)
        // Clearing the drawable removes the loading animation's image. A later loading state wraps
        // the view in a new StatefulLottieImage.
        progressButton.setImageDrawable(null)
        val button = root.findViewById<Button>(2131361997)!!
        button.setVisibility(View.VISIBLE)
        button.setEnabled(enabled)
    }

    /**
     * A ButtonState that is none of the three handled types leaves the views unchanged.
     */
    fun showState(state: ButtonState) {
        if (state is Enabled) {
            setButtonEnabled2(true)
        } else if (state is Disabled) {
            setButtonEnabled2(false)
        } else if (state is InProgress) {
            // The button becomes INVISIBLE, not GONE, so its space is kept and the footer doesn't
            // resize while loading.
            val root: View = this.sectionView
            val button = root.findViewById<Button>(2131361997)!!
            button.setVisibility(View.INVISIBLE)
            val progressButton = root.findViewById<LottieAnimationView>(2131363191)!!
            progressButton.setVisibility(View.VISIBLE)
            StatefulLottieImage(progressButton).setState(AnimationState.RUNNING, false)
        }
    }


    /** Shows the footer's button while [shown] (the headphone selection shows it once one is picked). */
    fun showState(shown: Boolean) {
        // Acts on the whole section view, not the button. GONE removes the footer from the layout
        // entirely.
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
