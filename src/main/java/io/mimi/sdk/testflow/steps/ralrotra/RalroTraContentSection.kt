/*
 * Binds a content section whose layout holds a help button, a continue button, a title and a
 * RalroTraSeekBar. bindContent looks up those views, wraps them in a ContentBinding2, then
 * configures both buttons from SetupRalroTraData. How the continue button handles a click depends
 * on the TestType: PTT sends the click through ContinueClickAction, which also gets the binding
 * and data, while MT calls the supplied listener directly. Any other type gets no click handler
 * from this method.
 */
package io.mimi.sdk.testflow.steps.ralrotra

import bindings.ContentBinding2

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import sections.ContentSectionView

import app.experience5.setOnClickDefault

import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.shared.RalroTraSeekBar
import io.mimi.sdk.ux.flow.view.ContentSection

import ralrotra.SetupRalroTraData

import app.function.Supplier

import volume.ContinueClickAction

internal class RalroTraContentSection(view: View) : ContentSection(view) {

    override val layoutId: Int = 2131559147

    lateinit var binding: ContentBinding2

    /**
     * Must run after the section's view exists, because it reads getFirstChild(). Each call builds
     * a new binding and replaces the previous one.
     */
    fun bindContent(
        data: SetupRalroTraData,
        helpButtonClickListener: Supplier<Unit>,
        actionButtonClickListener: Supplier<Unit>,
        testType: TestType,
    ) {
        val rootView: View = getFirstChild()
        // Required child views are looked up in order; the first missing one is reported by its resource name.
        val moreInformationButton = ContentSectionView.findChildViewById(rootView, 2131362004) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362004))
        val continueButton = ContentSectionView.findChildViewById(rootView, 2131363478) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363478))
        val title = ContentSectionView.findChildViewById(rootView, 2131363479) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363479))
        val seekBar = ContentSectionView.findChildViewById(rootView, 2131363480) as RalroTraSeekBar?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363480))
        // The root is cast with as, so a layout whose root isn't a ConstraintLayout fails here
        // with a ClassCastException.
        binding = ContentBinding2(
            (rootView) as ConstraintLayout,
            moreInformationButton,
            continueButton,
            title,
            seekBar,
        )

        binding.moreInformationButton.setOnClickDefault(
            helpButtonClickListener,
        )
        // INVISIBLE rather than GONE keeps the help button's space in the layout, so the other
        // views don't shift when it is hidden.
        binding.moreInformationButton
            .setVisibility(
                if (!data.isHelpButtonVisible) View.INVISIBLE
                else View.VISIBLE
            )
        // The continue button is always made visible; only its enabled state and text come from
        // data.
        with(binding.continueButton) {
            setEnabled(data.isVolumeAdjustActionButtonEnabled)
            setVisibility(View.VISIBLE)
            setText(data.volumeAdjustButtonText)
            when (testType) {
                // For PTT the compound drawables are cleared, and clicks go to
                // ContinueClickAction, which receives the binding and data along with the
                // listener.
                TestType.PTT -> {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    setOnClickDefault(
                        ContinueClickAction(binding, data, actionButtonClickListener),
                    )
                }
                // MT keeps whatever drawables the layout gives the button and calls the listener
                // directly on click.
                TestType.MT -> {
                    setOnClickDefault(
                        actionButtonClickListener,
                    )
                }
                else -> {}
            }
        }
    }
}
