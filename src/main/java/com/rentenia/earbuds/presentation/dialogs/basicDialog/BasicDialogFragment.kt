package com.rentenia.earbuds.presentation.dialogs.basicDialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.dialog2.BasicDialogFragmentArgs
import app.dialog2.EventsHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.experience5.cornerRadius

@AndroidEntryPoint
class BasicDialogFragment : DialogFragment() {

    @Inject
    lateinit var events: EventsHolder

    private val viewModelDelegate = navArgs<BasicDialogFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the composed content visible.
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // With no context the view is null, and the dialog shows no content.
        val rootView = context?.let {
            val blurValue = cornerRadius(2130970155, it, 0f)
            ComposeView(it).apply {
                setContent {
                    DialogRoot(
                        blurValue = blurValue
                    )
                }
            }
        }

        return rootView
    }

    override fun onStart() {
        // Called before super.onStart(), so the back key and outside taps never dismiss the
        // dialog.
        dialog?.setCancelable(false)
        super.onStart()
    }
}
