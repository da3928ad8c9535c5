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
import j.C_2
import javax.inject.Inject
import loadingdialog.LoadingDialogDelegate
import app.dialog.args.LoadingDialogFragmentArgs
import themeutil.resolveThemeColor
import themeutil.resolveThemeDimension

@AndroidEntryPoint
class LoadingDialogFragment : C_2() {

    @Inject
    lateinit var delegate: LoadingDialogDelegate

    private val args: LoadingDialogFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no context yet, no view is built and null is returned.
        return context?.let { ctx ->
            ComposeView(context = ctx).apply {
                // Theme values are resolved once per view creation, outside setContent, so the
                // composable only receives plain ints and floats.
                val primary00: Int = resolveThemeColor(R.attr.colorPrimaryTextColor, ctx)
                val primary100: Int = resolveThemeColor(R.attr.colorPrimaryTextColor, ctx)
                val textColorPrimary: Int = resolveThemeColor(2130968751, ctx)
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
                        loadingDialogOptions = args.loadingDialogOptions,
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
