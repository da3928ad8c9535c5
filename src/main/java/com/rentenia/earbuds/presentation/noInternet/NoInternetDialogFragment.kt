/*
 * Shows a dialog with cancel and try-again buttons, whose clicks reach onClick through the
 * binding's click listener. Try-again stores a tryAgain flag of true in the previous back stack
 * entry's saved state, so that screen can react to it, then dismisses; cancel only dismisses.
 */
package com.rentenia.earbuds.presentation.noInternet

import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rentenia.earbuds.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogFragmentNoInternetBinding
import databinding.DialogNoInternetBindingBase
import noInternet.ui.HiltDialogFragment

@AndroidEntryPoint
class NoInternetDialogFragment : HiltDialogFragment(), View.OnClickListener {
    lateinit var binding: DialogNoInternetBindingBase

    override fun getLayoutId() = R.layout.dialog_no_internet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogNoInternetBindingBase.inflate(layoutInflater, container, false)
        binding.setLifecycleOwner(this@NoInternetDialogFragment)
        // Set the click listener variable, mark it dirty and request a rebind
        val bindingImpl = binding as DialogFragmentNoInternetBinding
        bindingImpl.clickListener = this@NoInternetDialogFragment
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.notifyPropertyChanged(7)
        bindingImpl.requestRebind()
        // Applies pending bindings right away, so the listener is attached before the view is
        // returned.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onClick(view: View?) {
        // A null view or any other id does nothing.
        when (view?.id) {
            R.id.btnCancel -> dismiss()
            R.id.btnTryAgain -> {
                // Tell the previous screen to retry before closing
                NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set("tryAgain", true)
                dismiss()
            }
        }
    }
}
