/*
 * Shows a dialog fragment with a single-line text field and up to two buttons, drawn with Compose.
 * onCreateView resolves theme colours and sizes once, then passes them, the navigation arguments
 * and the injected delegate to TextFieldDialogContent. The typed text lives in Compose state
 * inside the content. Pressing a button wraps that text in a PositiveButtonClick or
 * NegativeButtonClick, hands it to the delegate's listener and pops the navigation back stack.
 * resultContract exposes the same delegate to other code.
 */
package com.rentenia.earbuds.presentation.dialogs.textFieldDialog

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
import textfielddialog.TextFieldDialogDelegate
import app.dialog.textfield.TextFieldDialogFragmentArgs
import app.dialog.textfield.NegativeButtonClick
import app.dialog.textfield.PositiveButtonClick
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
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import buttons.SecondaryButton

@AndroidEntryPoint
class TextFieldDialogFragment : C_2() {

    /**
     * Hilt injects this on attach, before onCreateView; both the buttons and resultContract go
     * through it.
     */
    @Inject
    lateinit var delegate: TextFieldDialogDelegate

    /**
     * Read lazily on first access of args.options during composition; navArgs throws when the
     * fragment has no arguments.
     */
    private val args: TextFieldDialogFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a context, no view is created and null is returned.
        return context?.let { ctx ->
            ComposeView(context = ctx).apply {
                // These values are resolved once here, outside setContent, so recomposition does
                // not query the theme again.
                val primary00: Int = resolveThemeColor(R.attr.colorPrimaryTextColor, ctx)
                val primary100: Int = resolveThemeColor(R.attr.bgElevated, ctx)
                val text00: Int = resolveThemeColor(R.attr.colorPrimaryTextColor, ctx)
                val textColorPrimary: Int = resolveThemeColor(2130968751, ctx)
                val cornerRadius: Float = resolveThemeDimension(R.attr.dp32_xxl, ctx, 0f)
                val defaultElevation: Float = resolveThemeDimension(R.attr.dp8, ctx, 0f)
                val text00Secondary: Int = resolveThemeColor(R.attr.colorText00Secondary, ctx)
                val text200Secondary: Int = resolveThemeColor(R.attr.colorText00Secondary, ctx)
                val text00Primary: Int = resolveThemeColor(R.attr.colorText00Primary, ctx)

                val text200: Int = resolveThemeColor(2130970784, ctx)

                val errorIconElevation: Float = resolveThemeDimension(R.attr.dp32_xxl, ctx, 0f)

                // The content reads args.options and findNavController() when it composes, which
                // is after the view has been created.
                setContent {
                    TextFieldDialogContent(
                        secondary00Color = primary00,
                        secondary100Color = primary100,
                        textColorPrimary = textColorPrimary,
                        cornerRadius = cornerRadius,
                        defaultElevation = defaultElevation,
                        text000Secondary = text00Secondary,
                        text200Secondary = text200Secondary,
                        text000 = text00Primary,
                        text200 = text200,
                        text00 = text00,
                        errorIconElevation = errorIconElevation,
                        textFieldDialogOptions = args.options,
                        resources = ctx.resources,
                        delegate = delegate,
                        navController = findNavController()
                    )
                }
            }
        }
    }

    // Prevent dialog dismission by going outside
    override fun onStart() {
        // Dialog.setCancelable(false) disables the back key and outside touches alike, so the
        // dialog closes through the button handlers' pops.
        dialog?.setCancelable(false)
        super.onStart()
    }

    /** The name the dialog's helpers (app.dialog.textfield) read. */
    val resultContract: TextFieldDialogDelegate get() = delegate

    /**
     * The text-field card: icon, title, subtitle, a field holding the text (at first
     * [TextFieldDialogOptions.initialTextFieldValue]) and the two buttons, which hand the text to
     * [delegate] and close the dialog. Colours come from the theme (0 when the theme sets none:
     * then the design system's colour is used).
     */
    @Composable
    fun TextFieldDialogContent(
        secondary00Color: Int,
        secondary100Color: Int,
        textColorPrimary: Int,
        cornerRadius: Float,
        defaultElevation: Float,
        text000Secondary: Int,
        text200Secondary: Int,
        text000: Int,
        text200: Int,
        text00: Int,
        errorIconElevation: Float,
        textFieldDialogOptions: TextFieldDialogOptions,
        resources: Resources,
        delegate: TextFieldDialogDelegate,
        navController: NavController,
    ) {
        // A value of 0 counts as "not set by the theme" and picks the design-system colour; any
        // other Int is used as ARGB, so 0xFF000000 is opaque black.
        fun color(value: Int, fallback: Color) = if (value != 0) Color(value) else fallback
        val density = LocalDensity.current
        // Pixel sizes are converted with the current density and clamped to at least 16.dp: 0f
        // gives 16.dp, and 96f at density 3.0 gives 32.dp.
        val shape = RoundedCornerShape(with(density) { cornerRadius.toDp() }.coerceAtLeast(16.dp))
        // Seeded only on the first composition, so later recompositions keep what the user typed;
        // the state lives only as long as this composition.
        val textState = remember { mutableStateOf(textFieldDialogOptions.initialTextFieldValue) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(with(density) { defaultElevation.toDp() }, shape)
                .background(color(secondary100Color, AppTheme.colors.background.elevated), shape)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The value is copied into a local so the null check smart-casts it to Int for
            // painterResource; a null icon removes the image and the spacer below it.
            val icon = textFieldDialogOptions.icon
            if (icon != null) {
                // The tint is the raw iconTint ARGB value, with no zero fallback, so the default
                // Color.WHITE paints the icon white.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    colorFilter = ColorFilter.tint(Color(textFieldDialogOptions.iconTint)),
                )
                Spacer(Modifier.height(16.dp))
            }
            AppText(text = textFieldDialogOptions.title, color = color(text000, AppTheme.colors.text.primary), textAlign = TextAlign.Center)
            if (textFieldDialogOptions.subtitle.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                AppText(text = textFieldDialogOptions.subtitle, color = color(text000Secondary, AppTheme.colors.text.secondary), textAlign = TextAlign.Center)
            }
            Spacer(Modifier.height(16.dp))
            // Every keystroke replaces textState, which both buttons read when they are pressed;
            // singleLine keeps it to one line.
            OutlinedTextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(24.dp))
            // The positive button is always shown, even when its text is empty; it sends the
            // current text to the listener before popping, so the result is delivered while the
            // dialog is still on the stack.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = textFieldDialogOptions.primaryButtonText,
                backgroundColor = color(secondary00Color, AppTheme.colors.brand.primary),
                textColor = color(textColorPrimary, AppTheme.colors.button.content),
                onClick = {
                    delegate.listener.onResult(PositiveButtonClick(textState.value))
                    navController.popBackStack()
                },
            )
            // The negative button and its spacer appear only for a non-empty text; it also
            // delivers the current text, wrapped as NegativeButtonClick, before popping.
            if (textFieldDialogOptions.secondaryButtonText.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = textFieldDialogOptions.secondaryButtonText,
                    textColor = color(text200Secondary, AppTheme.colors.text.primary),
                    onClick = {
                        delegate.listener.onResult(NegativeButtonClick(textState.value))
                        navController.popBackStack()
                    },
                )
            }
        }
    }
}
