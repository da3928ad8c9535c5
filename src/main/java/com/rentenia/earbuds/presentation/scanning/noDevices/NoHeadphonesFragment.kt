/*
 * Shows the screen used when a scan finds no headphones: a Compose layout with a title, a body
 * text, a retry button and a cancel button, with a tinted image and a looping Lottie animation
 * centred over them. The fragment hosts this layout in a ComposeView and wires the buttons to
 * navigation: retry returns to scanning with a flag set, and cancel navigates up. Each time the
 * view is created, it calls showLeftTop on the activity-scoped MainViewModel. It also watches the
 * scan view model's Bluetooth state and moves to the Bluetooth-off screen when that state turns
 * false, while onTryAgain calls showCenterBottom.
 */
package com.rentenia.earbuds.presentation.scanning.noDevices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import buttons.PrimaryButton
import buttonstyle.ButtonSize
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import buttons.SecondaryButton
import dagger.hilt.android.AndroidEntryPoint
import app.connect.MainViewModel
import spacing.VerticalSpacer
import text.AppText
import theme.AppTheme
import viewobserver.ObserveViewLayout as OnViewLayout
import app.scanning.viewmodels.BluetoothConnectionViewModel
import androidx.core.os.bundleOf
import com.rentenia.earbuds.R

@AndroidEntryPoint
class NoHeadphonesFragment : app.scanning.viewmodels.HiltNoHeadphonesFragment() {

    /**
     * Scoped to this fragment, so a new instance comes with each new fragment; connectionViewModel
     * comes from the host activity, so calls made on it here reach the same instance that other
     * fragments of that activity get.
     */
    private val scanViewModel: BluetoothConnectionViewModel by viewModels()
    val connectionViewModel: MainViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The lambdas defer navigation until a button is tapped, when findNavController can
        // resolve this fragment's controller.
        return ComposeView(requireContext()).apply {
            setContent {
                NoHeadphonesContent(
                    onButtonClick = { onTryAgain() },
                    onCancelClick = { findNavController().navigateUp() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when this screen is shown again after back
        // navigation.
        connectionViewModel.showLeftTop()

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // observers don't pile up across recreations. Only an explicit false navigates; null or
        // true leaves the user on this screen.
        scanViewModel.bluetoothConnectionLiveData.observe(viewLifecycleOwner, {
            if (it == false) findNavController().navigate(R.id.action_openBluetoothOff)
        })
    }

    /** Scans again (the scanning screen learns it comes from here) and moves the ellipse back. */
    fun onTryAgain() {
        // bundleOf stores the flag as a Boolean under the key "fromNoDevices", which the
        // destination must use to read it.
        findNavController().navigate(R.id.action_openScanning, bundleOf("fromNoDevices" to true))
        connectionViewModel.showCenterBottom()
    }

    @Composable
    fun NoHeadphonesContent(onButtonClick: () -> Unit, onCancelClick: () -> Unit) {
        val density = LocalDensity.current
        // Extra space kept free below the buttons, updated once the fragment view is laid out
        val bottomSpace = remember { mutableStateOf(0.dp) }
        // view is null before onCreateView returns and after the view is destroyed; in that case
        // no layout callback is registered and bottomSpace stays at 0.dp.
        val fragmentView = view
        if (fragmentView != null) {
            // Keying remember on the fragment and density keeps one callback across
            // recompositions. The callback converts the view's bottom padding from pixels to dp
            // (84 px at density 2.0 gives 42.dp), and writing the state recomposes the bottom
            // spacer.
            OnViewLayout(
                fragmentView,
                remember(this, density) {
                    { bottomSpace.value = with(density) { requireView().paddingBottom.toDp() } }
                }
            )
        }

        // The composition loads asynchronously, so composition.value is null at first and the
        // animation draws nothing until loading finishes.
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131951645))
        // The "**" key path matches every layer, so the colour filter recolours the whole
        // animation with the theme's accent colour.
        val dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                LottieProperty.COLOR_FILTER,
                SimpleColorFilter(AppTheme.colors.accent.primary.toArgb()),
                "**"
            )
        )

        // The Column, Image and animation are siblings in a centred Box, so the image and
        // animation are drawn centred over the texts and buttons, with the animation drawn last
        // and on top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, top = 24.dp, end = 20.dp),
            contentAlignment = Alignment.Center,
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                VerticalSpacer(64.dp)
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2132019084),
                    color = AppTheme.colors.content.primary,
                    style = AppTheme.typography.title,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                )
                VerticalSpacer(20.dp)
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2132019083),
                    color = AppTheme.colors.content.primary,
                    style = AppTheme.typography.body,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                )
                // The weighted spacer takes all the height the other children leave, which pushes
                // the buttons to the bottom; on a short screen it shrinks to zero.
                Spacer(Modifier.weight(1f))
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2132019082),
                    backgroundColor = AppTheme.colors.accent.primary,
                    borderColor = AppTheme.colors.accent.primary,
                    textColor = AppTheme.colors.content.secondary,
                    cornerRadius = AppTheme.dimens.button.cornerRadius,
                    size = ButtonSize.Large,
                    onClick = onButtonClick,
                )
                VerticalSpacer(12.dp)
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2132017876),
                    textColor = AppTheme.colors.content.primary,
                    size = ButtonSize.Large,
                    onClick = onCancelClick,
                )
                // The bottom gap is the fixed 30.dp plus the measured padding, e.g. 30.dp + 42.dp
                // = 72.dp.
                VerticalSpacer(30.dp)
                VerticalSpacer(bottomSpace.value)
            }
            Image(
                painter = painterResource(2131231540),
                contentDescription = null,
                modifier = Modifier.height(50.dp),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(AppTheme.colors.accent.primary),
            )
            // Int.MAX_VALUE iterations makes the animation repeat for as long as it stays
            // composed.
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                iterations = Int.MAX_VALUE,
                dynamicProperties = dynamicProperties,
            )
        }
    }
}
