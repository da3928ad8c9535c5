package com.rentenia.earbuds.presentation.noInternet

import Lm.e_2
import Y1.d_2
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = d_2.b(layoutInflater, getLayoutId(), container, false)
        binding.C0(this@NoInternetDialogFragment)
        // Set the click listener variable, mark it dirty and request a rebind
        val bindingImpl = binding as DialogFragmentNoInternetBinding
        bindingImpl.clickListener = this@NoInternetDialogFragment
        synchronized(bindingImpl) {
            // The flag is set under the binding's lock so it is not lost if another flag update
            // happens at the same time.
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.V(7)
        bindingImpl.B0()
        binding.u0()
        return binding.i
    }

    /**
     * A null view matches neither branch and the click is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Cancel closes without signalling the previous screen.
            R.id.btnCancel -> m(false, false, false)
            R.id.btnTryAgain -> {
                // Tell the previous screen to retry before closing
                e_2.o(this).k()?.a()?.c(true, "tryAgain")
                m(false, false, false)
            }
        }
    }
}
