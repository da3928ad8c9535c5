/*
 * Shows a non-cancelable Compose dialog described by the BasicDialogOptions in its navigation
 * arguments and reports the user's choice through the injected EventsHolder. onCreateView clears
 * the window background and hosts DialogRoot in a ComposeView, passing an opacity obtained from
 * cornerRadius. Each button calls finishWith, which emits DismissResult or ConfirmResult and then
 * pops the dialog off the navigation stack. The public resultContract and args getters expose the
 * same holder and the lazy arguments to helpers outside the class.
 */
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
import app.dialog2.ConfirmResult
import app.dialog2.DismissResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import buttons.PrimaryButton
import buttons.SecondaryButton
import text.AppText
import theme.AppTheme

@AndroidEntryPoint
class BasicDialogFragment : DialogFragment() {

    @Inject
    lateinit var events: EventsHolder

    /**
     * Reads the arguments lazily; the first access to value, in DialogRoot, needs the fragment's
     * arguments bundle to be set.
     */
    private val viewModelDelegate = navArgs<BasicDialogFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the rounded, clipped card of DialogRoot
        // visible.
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // With no context the method returns null, and no view is shown.
        val rootView = context?.let {
            // DialogRoot treats any result of zero or less as fully opaque.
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
        // Set before super.onStart, which shows the dialog, so back presses and outside taps never
        // close it and the buttons do.
        dialog?.setCancelable(false)
        super.onStart()
    }

    /** The names the dialog's helpers (app.dialog2) read. */
    val resultContract: EventsHolder get() = events
    val args: Lazy<BasicDialogFragmentArgs> get() = viewModelDelegate

    /** Reports [result] to whoever opened the dialog and closes it. */
    private fun finishWith(result: Any) {
        // tryEmit does not suspend and its Boolean result is ignored; the navigateUp after it
        // closes the dialog either way.
        events.events.tryEmit(result)
        findNavController().navigateUp()
    }

    /**
     * The dialog's content, in the app theme: icon, title and subtitle from the arguments, then
     * the primary button (which dismisses) and, when it has a text, the secondary one (which
     * confirms). The card is drawn with [blurValue] as its opacity (opaque when the theme sets none).
     */
    @Composable
    fun DialogRoot(blurValue: Float) {
        val options = viewModelDelegate.value.options
        AppTheme {
            val shape = RoundedCornerShape(AppTheme.dimensions.spacing.medium)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .background(AppTheme.colors.background.elevated.copy(alpha = if (blurValue > 0f) blurValue else 1f), shape)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val icon = options.iconRes
                // Without an icon resource the image and its 16 dp gap are left out, so the title
                // starts the column.
                if (icon != null) {
                    Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(48.dp))
                    Spacer(Modifier.height(16.dp))
                }
                AppText(text = options.title, color = AppTheme.colors.text.primary, style = AppTheme.typography.title, textAlign = TextAlign.Center)
                // An empty subtitle, the default in BasicDialogOptions, drops the text and its
                // spacer.
                if (options.subtitle.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    AppText(text = options.subtitle, color = AppTheme.colors.text.secondary, style = AppTheme.typography.body, textAlign = TextAlign.Center)
                }
                Spacer(Modifier.height(24.dp))
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = options.primaryButtonText,
                    backgroundColor = AppTheme.colors.brand.primary,
                    textColor = AppTheme.colors.button.content,
                    onClick = { finishWith(DismissResult) },
                )
                // With the default empty secondary text only the primary button is shown, so the
                // dialog can only end with DismissResult.
                if (options.secondaryButtonText.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    SecondaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = options.secondaryButtonText,
                        textColor = AppTheme.colors.text.primary,
                        onClick = { finishWith(ConfirmResult) },
                    )
                }
            }
        }
    }
}
