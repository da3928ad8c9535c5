/*
 * Shows a data-bound alert dialog whose one handled click pops it off the navigation back stack.
 * onCreateView inflates the binding and sets this fragment as its click listener and lifecycle
 * owner. It also gives the binding a UiStateViewModel scoped to this fragment, then applies the
 * pending bindings before it returns the root.
 */
package com.rentenia.earbuds.presentation.genericAlert

import ui.state.UiStateViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.viewModels
import app.ui4.BaseDialogFragment
import com.rentenia.earbuds.R
import databinding.DialogFragmentAlertBinding

class AlertDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private val viewModel: UiStateViewModel by viewModels()

    lateinit var binding: DialogFragmentAlertBinding

    override fun onClick(view: View?) {
        // Only the OK view is matched, so clicks from any other id or from a null view do nothing.
        when (view?.id) {
            R.id.tv_alert_dialog_fragment_ok -> NavHostFragment.findNavController(this).popBackStack()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_alert


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentAlertBinding.inflate(layoutInflater, container, false).apply {
            clickListener = this@AlertDialogFragment
            lifecycleOwner = this@AlertDialogFragment
            viewModel = this@AlertDialogFragment.viewModel
        }
        binding.executePendingBindings()
        return binding.root
    }
}
