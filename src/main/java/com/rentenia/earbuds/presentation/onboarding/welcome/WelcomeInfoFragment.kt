/*
 * Shows the onboarding welcome screen and moves to the first scan screen when its button is
 * tapped; the base class owns the view binding, and this fragment only supplies how to inflate it.
 */
package com.rentenia.earbuds.presentation.onboarding.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.onboarding.HiltFragmentBase
import com.rentenia.earbuds.R
import dagger.hilt.android.AndroidEntryPoint
import com.rentenia.earbuds.databinding.FragmentWelcomeInfoBinding as ServiceController

@AndroidEntryPoint
class WelcomeInfoFragment : HiltFragmentBase<ServiceController>() {
    /**
     * The base class receives ServiceController::inflate from here, so this factory alone decides
     * which layout backs the screen.
     */
    override fun bindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> ServiceController =
        ServiceController::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { findNavController().navigate(R.id.action_openFirstScanFragment) }
    }
}
