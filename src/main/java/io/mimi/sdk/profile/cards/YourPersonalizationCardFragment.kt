/*
 * Card whose only binding is its visibility, which follows the isPersonalized field of a
 * fragment-scoped view model's state while the lifecycle is at least CREATED.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.profile.cards.YourPersonalizationViewModel
import common.launchOnLifecycle
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentYourPersonalizationCardBinding
import viewbinding.viewBindingDelegate

internal class YourPersonalizationCardFragment : Fragment(R.layout.mimi_fragment_your_personalization_card) {
    private val personalizationViewModel: YourPersonalizationViewModel by viewModels()

    private val binding by viewBindingDelegate(MimiFragmentYourPersonalizationCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchOnLifecycle(Lifecycle.State.CREATED) {
            personalizationViewModel.state.collect {
                // binding.root is the view passed to onViewCreated. Until the first state arrives,
                // it keeps the layout's default visibility.
                binding.root.isVisible = it.isPersonalized
            }
        }
    }
}
