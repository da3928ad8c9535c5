/*
 * Shows a dialog whose only action, its button, closes it: onCreateView inflates the binding,
 * wires the button to dismiss, and returns the binding's root as the view.
 */
package com.rentenia.earbuds.presentation.badConnection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rentenia.earbuds.R
import databinding.BadConnectionBinding
import app.ui4.BaseDialogFragment

class BadConnectionDialogFragment : BaseDialogFragment() {
    override fun getLayoutId() = R.layout.dialog_bad_connection

    /**
     * Assigned in onCreateView; being lateinit, reading it before then throws.
     */
    private lateinit var binding: BadConnectionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BadConnectionBinding.inflate(inflater, container, false)
        binding.button.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

}
