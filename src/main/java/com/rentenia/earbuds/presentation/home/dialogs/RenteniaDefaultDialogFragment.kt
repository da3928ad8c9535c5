/*
 * Shows a default dialog whose content is drawn in Compose from navigation arguments. onCreateView
 * clears the window background and reads a float theme attribute as the background alpha. It then
 * passes that alpha, the args, the context and the fragment's dismiss to DefaultDialogContent.
 */
package com.rentenia.earbuds.presentation.home.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.rentenia.earbuds.R
import android.content.ContextWrapper as ContextWrapper2
import dagger.hilt.android.AndroidEntryPoint
import dialogs.ComposeDialogFragment
import android.os.Handler as DataHandler2
import dialogs.DefaultDialogContent
import dialogs.DefaultDialogFragmentArgs
import utils.ThemeUtils

@AndroidEntryPoint
class RenteniaDefaultDialogFragment : ComposeDialogFragment() {

    override val layoutId: Int = R.layout.dialog_rentenia_default

    private val args: DefaultDialogFragmentArgs by navArgs()

    private var handler: DataHandler2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Made transparent so only what the Compose content draws is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Returns null, and so no view, when the fragment has no context.
        return context?.let {
            // Float theme attribute, 0 when the theme does not set it
            val alpha = ThemeUtils.resolveFloat(2130970155, it, 0f)
            ComposeView(it).apply {
                // The cast throws if the context is not a ContextWrapper.
                val host = it as ContextWrapper2
                setContent {
                    DefaultDialogContent(
                        args = args,
                        backgroundAlpha = alpha,
                        host = host,
                        onDismiss = ::dismiss
                    )
                }
            }
        }
    }
}
