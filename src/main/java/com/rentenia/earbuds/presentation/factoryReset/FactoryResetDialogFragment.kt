/*
 * Asks the user to confirm a factory reset through a data-bound layout. Agree calls factoryReset
 * on the DashboardViewModel shared with the dashboard and then navigates up. Cancel only navigates
 * up.
 */
package com.rentenia.earbuds.presentation.factoryReset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rentenia.earbuds.R
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.DashboardViewModel
import app.dashboard.dashboardFragment
import databinding.FactoryResetDialogBinding
import app.factoryreset.HiltDialogFragmentBase

@AndroidEntryPoint
class FactoryResetDialogFragment : HiltDialogFragmentBase() {
    private val layoutId = R.layout.factory_reset_dialog
    private lateinit var binding: FactoryResetDialogBinding
    /**
     * Scoped to the dashboard that holds the tab host (else the parent fragment), so this dialog
     * shares its DashboardViewModel. requireParentFragment throws when there is no parent.
     */
    private val viewModel: DashboardViewModel by viewModels(
        ownerProducer = { dashboardFragment ?: requireParentFragment() },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    /**
     * Hands the layout resource to HiltDialogFragmentBase through this override.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FactoryResetDialogBinding.inflate(layoutInflater, container, false)
        // Setting the lifecycle owner lets bound LiveData in the layout update while this dialog
        // is alive.
        binding.setLifecycleOwner(this)
        // The view model is resolved lazily, so its owner is looked up on the first press; the
        // reset is requested before navigating up.
        binding.btnAgree.setOnClickListener { viewModel.factoryReset()
            findNavController().navigateUp()
        }
        binding.btnCancel.setOnClickListener { findNavController().navigateUp() }
        // Applies pending bindings now, so the returned root already shows bound values.
        binding.executePendingBindings()
        return binding.root
    }

}
