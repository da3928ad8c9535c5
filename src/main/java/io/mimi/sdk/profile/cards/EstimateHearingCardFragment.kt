/*
 * Lets the user pick a birth year and asks the parent-scoped SettingsViewModel for a hearing
 * estimate based on that year. The year bounds are fixed when the fragment is constructed. When
 * the view is created they are applied to the number picker. A click on next switches to a loading
 * state with a running animation, and the completion callback passed to estimateHearing switches
 * it back.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bindingdelegate.viewBinding
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentEstimateHearingCardBinding
import profile.onboarding.SettingsViewModel
import app.ui7.AnimationState
import app.ui7.StatefulLottieImage
import viewutils.setOnClickWith
import java.util.Calendar

internal class EstimateHearingCardFragment : Fragment(R.layout.mimi_fragment_estimate_hearing_card) {

    private val binding by viewBinding(MimiFragmentEstimateHearingCardBinding::bind)
    private val estimateViewModel: SettingsViewModel by viewModels(
        {
            requireParentFragment()
        }
    )

    // Birth year picker range: earliest, preselected and latest selectable year.
    private val yearRange: Triple<Int, Int, Int>
    /**
     * Runs once per fragment instance, so the range does not move while the instance lives. For a
     * current year N the picker spans N-100 to N-10 and starts at N-30.
     */
    init {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        yearRange = Triple(
            currentYear - 100,
            currentYear - 30,
            currentYear - 10
        )
    }

    /**
     * While loading, the next button becomes INVISIBLE and keeps its layout space, so the card
     * does not jump. The loader is GONE when idle.
     */
    fun setLoading(isLoading: Boolean) {
        val nextButton = binding.estimateHearingCardNext
        val progressBar = binding.estimateHearingCardLoader
        nextButton.visibility = when (isLoading) {
            true -> View.INVISIBLE
            else -> View.VISIBLE
        }
        progressBar.visibility = when (isLoading) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        when (isLoading) {
            true -> {
                // A new StatefulLottieImage wraps the loader on every call that starts loading.
                StatefulLottieImage(progressBar).setState(AnimationState.RUNNING, false)
            }
            else -> {
                // Clearing the drawable is what stops the loader animation when loading ends.
                progressBar.setImageDrawable(null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.estimateBirthYearPicker.apply {
            // Destructuring follows Triple order: first, second, third is min, initial, max.
            val (minYear, initialYear, maxYear) = yearRange
            // The bounds are set before value because NumberPicker clamps value to the current min
            // and max.
            minValue = minYear
            maxValue = maxYear
            value = initialYear
        }
        binding.estimateHearingCardNext.setOnClickWith {
            setLoading(true)
            // The loader clears only when this callback runs. If it never runs, the card stays in
            // the loading state.
            estimateViewModel.estimateHearing(binding.estimateBirthYearPicker.value) {
                setLoading(false)
            }
        }
    }
}
