/*
 * Shows a screen that points the user to a partner app, built from the navigation arguments: the
 * partner app's name and package id, the device name and an earbuds image. The fragment is its own
 * coroutine scope, tied to lifecycleScope with an added error handler. onCreateView hides the
 * activity's ellipse and composes the layout. onResume asks PackageManager whether the partner
 * app's package is installed and stores the answer in a Compose state, which switches the main
 * button's label. The layout stacks a top-end image button, a title, a pulsing radial-gradient
 * circle under the earbuds image and an offset app icon, then a description and a button that
 * calls PartnerAppRedirector.
 */
package com.rentenia.earbuds.presentation.scanning.partnerapp

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import buttons.RoundedButton
import resources.resolveDpFromAttr
import resources.resolveDrawableFromAttr
import app.partner.PartnerAppErrorHandler as CoroutineErrorHandler
import app.partner.PartnerAppFragmentArgs
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.PrimaryButton
import buttonstyle.ButtonSize
import buttonstyle.ButtonType
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.common.PartnerAppRedirector
import com.rentenia.earbuds.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import imaging.toImageBitmap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import spacing.VerticalSpacer
import text.AppText
import theme.AppTheme

@AndroidEntryPoint
class PartnerAppFragment : app.partner.BasePartnerAppFragment(), CoroutineScope {

    /**
     * Created together with the fragment and passed the fragment itself.
     */
    private val errorHandler = CoroutineErrorHandler(this)

    /**
     * Adding errorHandler to the lifecycle scope's context means coroutines launched on this
     * fragment are cancelled when its lifecycle is destroyed, and they carry errorHandler as a
     * context element.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext + errorHandler

    /**
     * navArgs reads the fragment's arguments Bundle lazily on first access, so viewModel must not
     * be read before the arguments are set.
     */
    private val viewModelDelegate by navArgs<PartnerAppFragmentArgs>()

    /**
     * Held as Compose state so that writing it from onResume recomposes setContent and changes the
     * button label; it is false until the first onResume check.
     */
    val isAppInstalled = mutableStateOf(false)

    /**
     * Fallback gradient colours, used only where the theme leaves the matching attribute
     * undefined.
     */
    private val gradientColors = Pair(Color(0xE6DBE170), Color(0x66C9E170))

    /**
     * The cast to MainActivity lets this method hide the activity's ellipse through its binding
     * before the layout is built; any other host activity would make the cast throw
     * ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        (requireActivity() as MainActivity).binding.ellipse.visibility = View.GONE

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which
            // follows the fragment view's lifetime rather than its window attachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // Reading isAppInstalled.value inside setContent subscribes the composition to it.
                // defaultName falls back to "" when the arguments carry no device name. The top
                // button navigates up, and the bottom button opens the partner app through
                // PartnerAppRedirector.
                val partnerApp = viewModel.partnerApp
                PartnerAppContent(
                    appName = partnerApp.appName,
                    defaultName = viewModel.deviceName ?: "",
                    stage = viewModel.earbudsImage,
                    enableButtons = isAppInstalled.value,
                    onOpenButtonClick = { findNavController().navigateUp() },
                    onCancelClick = { PartnerAppRedirector.redirect(requireContext(), partnerApp) },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val partnerApp = viewModel.partnerApp
        // The check is repeated on every resume, so coming back after installing the app flips the
        // state to true. getPackageInfo throws when the package isn't found, and any exception
        // here counts as not installed.
        isAppInstalled.value =
            try {
                // API 33 added the PackageInfoFlags overload and deprecated the int-flags one,
                // hence the version split; both branches pass no flags.
                if (Build.VERSION.SDK_INT >= 33) {
                    requireContext().packageManager.getPackageInfo(
                        partnerApp.id,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    requireContext().packageManager.getPackageInfo(partnerApp.id, 0)
                }

                true
            } catch (e: Exception) {
                false
            }
    }

    @Composable
    fun PartnerAppContent(
        appName: String,
        defaultName: String,
        stage: Int,
        enableButtons: Boolean,
        onOpenButtonClick: () -> Unit,
        onCancelClick: () -> Unit,
    ) {
        // systemBarsPadding keeps the content clear of the status and navigation bars, and the
        // fixed padding is added on top of that.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 56.dp)
                .background(Color.Transparent),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image comes from a theme attribute with a drawable fallback; if the lookup or
            // the bitmap conversion gives null, the button gets no image.
            PrimaryButton(
                modifier = Modifier.align(Alignment.End),
                text = "",
                backgroundColor = AppTheme.palette.buttonBackground,
                borderColor = AppTheme.palette.buttonBackground,
                textColor = AppTheme.palette.primary,
                cornerRadius = 16.dp,
                image = LocalContext.current.resolveDrawableFromAttr(2130970366, 2131231708)?.toImageBitmap(),
                type = ButtonType.IMAGE,
                size = ButtonSize.Medium,
                onClick = onOpenButtonClick,
            )
            VerticalSpacer(20.dp)
            AppText(
                text = stringResource(2132018981),
                color = AppTheme.palette.textPrimary,
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center,
                minLines = 1,
            )
            // The weighted Box fills the space between the title and the description. Its children
            // are stacked in call order, so the circle sits behind the earbuds image and the app
            // icon is on top.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                drawAnimatedBackground()
                // The size comes from a theme attribute when it resolves, otherwise 110.dp is
                // used.
                val iconSize = LocalContext.current.resolveDpFromAttr(2130970040)
                Image(
                    painter = painterResource(stage),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize ?: 110.dp),
                )
                drawAppIcon()
            }
            // The string takes two format arguments: appName first, then defaultName.
            AppText(
                text = stringResource(2132018980, appName, defaultName),
                color = AppTheme.palette.textPrimary,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center,
                minLines = 2,
            )
            VerticalSpacer(24.dp)
            // enableButtons only chooses between two labels; the button responds to taps in both
            // cases.
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(if (enableButtons) 2132018979 else 2132018978),
                backgroundColor = AppTheme.palette.primary,
                borderColor = AppTheme.palette.primary,
                textColor = AppTheme.palette.onPrimary,
                cornerRadius = 20.dp,
                onClick = onCancelClick,
            )
        }
    }

    @Composable
    fun drawAppIcon() {
        // Remembered once. The offset moves the 75.dp icon 86.dp to the right and 110.dp up from
        // where the centred Box places it.
        val modifier = remember { Modifier.size(75.dp).offset(86.dp, (-110).dp) }
        val bitmap = LocalContext.current
            .resolveDrawableFromAttr(2130970036, R.drawable.ic_partner_app)
            ?.toImageBitmap()
        // Falls back to the bundled drawable when the themed one can't be turned into a bitmap
        bitmap?.let {
            Image(bitmap = it, contentDescription = null, modifier = modifier)
        } ?: Image(
            painter = painterResource(R.drawable.ic_partner_app),
            contentDescription = null,
            modifier = modifier
        )
    }

    @Composable
    fun drawAnimatedBackground() {

        val infiniteTransition = rememberInfiniteTransition()
        // The diameter runs from 280 down to 160 over 750 ms with FastOutLinearIn easing, then
        // back, so one full pulse takes 1500 ms.
        val canvasSize by infiniteTransition.animateFloat(
            initialValue = 280f,
            targetValue = 160f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 750, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse
            )
        )

        val context = LocalContext.current

        // Theme attributes override the default gradient colors when present
        val colorStart = remember {
            // remember has no keys, so the attribute is resolved once per composition and a later
            // theme change isn't picked up. When resolveAttribute finds the attribute, its data is
            // taken as an ARGB colour.
            val value = TypedValue()
            if (context.theme.resolveAttribute(2130970039, value, true)) Color(value.data) else gradientColors.first
        }
        val colorEnd = remember {
            val value = TypedValue()
            if (context.theme.resolveAttribute(2130970038, value, true)) Color(value.data) else gradientColors.second
        }

        // drawCircle without a radius fills the largest circle that fits the canvas, and the
        // radial gradient's defaults centre it there too, so colorStart sits at the centre and
        // fades to colorEnd at the rim.
        val onDraw: DrawScope.() -> Unit = remember {
            { drawCircle(brush = Brush.radialGradient(listOf(colorStart, colorEnd))) }
        }
        // The canvas size changes every frame while onDraw stays the same, so the circle grows and
        // shrinks with it.
        Canvas(modifier = Modifier.size(canvasSize.dp), onDraw = onDraw)
    }

    /**
     * Exposes the navigation arguments under this name; every read goes through the navArgs
     * delegate.
     */
    val viewModel: PartnerAppFragmentArgs
        get() = viewModelDelegate
}
