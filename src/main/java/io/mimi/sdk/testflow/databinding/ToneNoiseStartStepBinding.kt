package io.mimi.sdk.testflow.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding

/**
 * View binding of the tone-noise adjust step's content (testflow/toneNoise/ToneNoiseAdjustStep): the
 * button that plays the noise and the switch that plays the tone.
 */
class ToneNoiseStartStepBinding(
    private val rootView: View,
    val btnPlayNoise: Button,
    val swPlayTone: CompoundButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the content [root]: its button (not a switch) and its switch. */
        @JvmStatic
        fun bind(root: View): ToneNoiseStartStepBinding {
            val views = mutableListOf<View>()
            collect(root, views)
            val switch = views.filterIsInstance<CompoundButton>().firstOrNull()
                ?: throw NullPointerException("Missing required switch in " + root.javaClass.simpleName)
            val button = views.filterIsInstance<Button>().firstOrNull { it !is CompoundButton }
                ?: throw NullPointerException("Missing required button in " + root.javaClass.simpleName)
            return ToneNoiseStartStepBinding(root, button, switch)
        }

        private fun collect(view: View, into: MutableList<View>) {
            into.add(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
            }
        }
    }
}
