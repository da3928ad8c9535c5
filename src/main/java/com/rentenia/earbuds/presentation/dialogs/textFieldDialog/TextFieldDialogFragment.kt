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
import j.C_2
import javax.inject.Inject
import textfielddialog.TextFieldDialogDelegate
import textfielddialog.TextFieldDialogFragmentArgs
import themeutil.resolveThemeColor
import themeutil.resolveThemeDimension

@AndroidEntryPoint
class TextFieldDialogFragment : C_2() {

    @Inject
    lateinit var delegate: TextFieldDialogDelegate

    private val args: TextFieldDialogFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no context yet, no view is built and null is returned.
        return context?.let { ctx ->
            ComposeView(context = ctx).apply {
                // All theme values are resolved once here, outside setContent, so recomposition
                // never reads the theme again.
                val primary00: Int = resolveThemeColor(R.attr.colorPrimaryTextColor, ctx)
                val primary100: Int = resolveThemeColor(R.attr.colorPrimaryTextColor, ctx)
                val text00: Int = resolveThemeColor(R.attr.colorPrimaryTextColor, ctx)
                val textColorPrimary: Int = resolveThemeColor(2130968751, ctx)
                val cornerRadius: Float = resolveThemeDimension(R.attr.dp32_xxl, ctx, 0f)
                val defaultElevation: Float = resolveThemeDimension(R.attr.dp8, ctx, 0f)
                val text00Secondary: Int = resolveThemeColor(R.attr.colorText00Secondary, ctx)
                val text200Secondary: Int = resolveThemeColor(R.attr.colorText00Secondary, ctx)
                val text00Primary: Int = resolveThemeColor(R.attr.colorText00Primary, ctx)

                val text200: Int = resolveThemeColor(2130970784, ctx)

                val errorIconElevation: Float = resolveThemeDimension(R.attr.dp32_xxl, ctx, 0f)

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
                        textFieldDialogOptions = args.textFieldDialogOptions,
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
        // Set before super.onStart(). A non-cancelable dialog ignores both the back key and
        // touches outside it. Nothing happens when dialog is null.
        dialog?.setCancelable(false)
        super.onStart()
    }
}
