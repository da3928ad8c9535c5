/*
 * Shows a blocking loading card inside a dialog fragment, drawn with Compose. onCreateView reads
 * theme colours and sizes, then passes them, the navigation arguments and the injected delegate to
 * LoadingDialogContent. The card closes by popping the navigation back stack, either when the
 * delegate emits a dismiss request or after its optional button has been pressed and reported. The
 * delegate is shared with whatever code starts the loading and later ends it.
 */
package com.rentenia.earbuds.presentation.dialogs.loadingDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rentenia.earbuds.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.DialogFragment as C_2
import javax.inject.Inject
import loadingdialog.LoadingDialogDelegate
import app.dialog.args.LoadingDialogFragmentArgs
import resources.resolveThemeColor
import resources.resolveThemeDimension
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import buttons.PrimaryButton
import text.AppText
import theme.AppTheme
import androidx.compose.material3.CircularProgressIndicator

@AndroidEntryPoint
class LoadingDialogFragment : C_2() {

    /**
     * Hilt fills this field when the fragment attaches, which is before onCreateView, so the
     * content can use it without a null check.
     */
    @Inject
    lateinit var delegate: LoadingDialogDelegate

    /**
     * Read lazily from the fragment's arguments the first time args.options is touched, which
     * happens during composition; navArgs throws if the fragment was started without arguments.
     */
    private val args: LoadingDialogFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the fragment has no context (not attached), no view is built and null is returned.
        return context?.let { ctx ->
            ComposeView(context = ctx).apply {
                // All theme values are resolved once per view creation, outside setContent, so
                // recompositions reuse these plain Ints and Floats instead of querying the theme
                // again.
                val primary00: Int = resolveThemeColor(R.attr.colorPrimaryTextColor, ctx)
                val primary100: Int = resolveThemeColor(R.attr.bgElevated, ctx)
                val textColorPrimary: Int = resolveThemeColor(2130968751, ctx)
                // Sizes are treated as pixels and converted to dp in the content with the current
                // density; for example, 96f at density 3.0 becomes 32.dp.
                val cornerRadius: Float = resolveThemeDimension(R.attr.dp32_xxl, ctx, 0f)
                val defaultElevation: Float = resolveThemeDimension(R.attr.dp8, ctx, 0f)
                val text00Secondary: Int = resolveThemeColor(R.attr.colorText00Secondary, ctx)
                val text100Secondary: Int = resolveThemeColor(R.attr.colorText00Secondary, ctx)
                val text00Primary: Int = resolveThemeColor(R.attr.colorText00Primary, ctx)
                val icon24: Int = resolveThemeColor(R.attr.color27, ctx)
                setContent {
                    LoadingDialogContent(
                        secondary00Color = primary00,
                        secondary100Color = primary100,
                        textColorPrimary = textColorPrimary,
                        cornerRadius = cornerRadius,
                        defaultElevation = defaultElevation,
                        icon24 = icon24,
                        text00Secondary = text00Secondary,
                        text100Secondary = text100Secondary,
                        text00Primary = text00Primary,
                        loadingDialogOptions = args.options,
                        delegate = delegate,
                        navController = findNavController()
                    )
                }
            }
        }
    }

    // Prevent dialog dismission by going outside
    override fun onStart() {
        // Dialog.setCancelable(false) blocks both the back key and outside touches, so the card
        // leaves only through the navigation pops in LoadingDialogContent.
        dialog?.setCancelable(false)
        super.onStart()
    }

    /**
     * The loading card: a spinner in [icon24], the title and subtitle of [loadingDialogOptions]
     * and, when it has a text, a button that reports the press to [delegate] and closes the
     * dialog. The dialog also closes when [delegate] asks for it. Colours come from the theme
     * (0 when the theme sets none: then the design system's colour is used).
     */
    @Composable
    fun LoadingDialogContent(
        secondary00Color: Int,
        secondary100Color: Int,
        textColorPrimary: Int,
        cornerRadius: Float,
        defaultElevation: Float,
        icon24: Int,
        text00Secondary: Int,
        text100Secondary: Int,
        text00Primary: Int,
        loadingDialogOptions: LoadingDialogOptions,
        delegate: LoadingDialogDelegate,
        navController: NavController,
    ) {
        // Keyed on delegate, so collection starts once, restarts only if a different delegate
        // instance is passed, and is cancelled when the content leaves composition; each emitted
        // dismiss request pops the back stack.
        LaunchedEffect(delegate) {
            delegate.dismissRequests.collect { navController.popBackStack() }
        }
        // A colour Int of 0 counts as "not set by the theme": 0 gives the design-system fallback,
        // while 0xFF000000 gives opaque black.
        fun color(value: Int, fallback: Color) = if (value != 0) Color(value) else fallback
        val density = LocalDensity.current
        // The radius is never below 16.dp: a 0f result becomes 0.dp and is raised to 16.dp, while
        // 96f at density 3.0 stays 32.dp.
        val shape = RoundedCornerShape(with(density) { cornerRadius.toDp() }.coerceAtLeast(16.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(with(density) { defaultElevation.toDp() }, shape)
                .background(color(secondary100Color, AppTheme.colors.background.elevated), shape)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(color = color(icon24, AppTheme.colors.accent.primary))
            Spacer(Modifier.height(16.dp))
            AppText(text = loadingDialogOptions.title, color = color(text00Primary, AppTheme.colors.text.primary), textAlign = TextAlign.Center)
            // An empty subtitle hides both the text and the spacer above it, so a title-only card
            // shows just the spinner and the title.
            if (loadingDialogOptions.subtitle.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                AppText(text = loadingDialogOptions.subtitle, color = color(text00Secondary, AppTheme.colors.text.secondary), textAlign = TextAlign.Center)
            }
            // The button, with its spacer, is added only for a non-empty text; on press it reports
            // to the delegate first and then pops, so the report happens while the dialog is still
            // on the stack.
            if (loadingDialogOptions.primaryButtonText.isNotEmpty()) {
                Spacer(Modifier.height(24.dp))
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = loadingDialogOptions.primaryButtonText,
                    backgroundColor = color(secondary00Color, AppTheme.colors.brand.primary),
                    textColor = color(textColorPrimary, AppTheme.colors.button.content),
                    onClick = {
                        delegate.onButtonClick()
                        navController.popBackStack()
                    },
                )
            }
        }
    }
}
