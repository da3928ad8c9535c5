/*
 * Full-screen no-internet page. onViewCreated binds NoInternetViewModel into the layout, wires the
 * back arrow and cancel button to NoInternetClickListener with indexes 0 and 1, and tints one view
 * from the colorTerraCotta theme attribute. The observer given for the view model's events pops
 * this page off the back stack, and a back-press callback is registered for the view's lifetime.
 */
package com.rentenia.earbuds.presentation.noInternet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.findNavController
import com.rentenia.earbuds.R
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.DashboardViewModel
import databinding.FragmentNoInternetBinding
import databinding.FragmentNoInternetBindingBase
import kotlin.Function3 as TriFunction
import noInternet.ui.BackPressedCallback
import noInternet.ui.HiltFragment
import noInternet.ui.NoInternetBindingInflater
import noInternet.ui.NoInternetClickListener
import noInternet.ui.NoInternetViewModel
import rx.AppUtils
import theme.ThemeColors

@AndroidEntryPoint
class NoInternetFragment : HiltFragment<FragmentNoInternetBindingBase>() {
    /**
     * Holds the lazy delegate itself, so call sites read .value to get the view model.
     */
    @JvmField val viewModel = viewModels<NoInternetViewModel>()

    /** Set by the Hilt injection (HiltFragment.injectFragment). */
    @JvmField var connectionHelper: Any? = null
    /**
     * Scoped to the dashboard_navigation graph, so other destinations in that graph get the same
     * instance while the graph is on the back stack.
     */
    private val dashboardViewModel by navGraphViewModels<DashboardViewModel>(R.id.dashboard_navigation) {
        defaultViewModelProviderFactory
    }

    override fun bindingFactory(): TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentNoInternetBindingBase> {
        return NoInternetBindingInflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Set the view model variable, mark it dirty and request a rebind
            val bindingImpl = this as FragmentNoInternetBinding
            bindingImpl.viewModel = this@NoInternetFragment.viewModel.value
            synchronized(bindingImpl) {
                bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 4L
            }
            bindingImpl.notifyPropertyChanged(12)
            bindingImpl.requestRebind()
            // Uses the view's lifecycle rather than the fragment's, because the fragment can
            // outlive its view.
            setLifecycleOwner(viewLifecycleOwner)
            animationLayout.transitionToState(2131363344)
            backIV.setOnClickListener(NoInternetClickListener(this@NoInternetFragment, 0))
            btnCancel.setOnClickListener(NoInternetClickListener(this@NoInternetFragment, 1))
            vAnimation2.setBackgroundColor(ThemeColors.resolveThemeColor(R.attr.colorTerraCotta, requireContext()))
        }
        AppUtils.observeValue(viewModel.value.events, viewLifecycleOwner) { findNavController().popBackStack() }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * Created enabled at construction, so it already exists when onViewCreated registers it.
     */
    private val backCallback = BackPressedCallback(true)
}
