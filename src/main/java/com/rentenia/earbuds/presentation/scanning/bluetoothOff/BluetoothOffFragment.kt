/*
 * Shows the Bluetooth-off screen in Compose: a title, a description, a tinted icon over a looping
 * animation, and one button whose label and action depend on whether Bluetooth is off. The state
 * comes from BluetoothOffViewModel's bluetoothStateIsOff flow. It is collected in onCreateView and
 * passed into content together with onButtonClick, so content reads no view model itself. When
 * tapped, onButtonClick reads the same flow's current value to choose between opening Bluetooth
 * settings and returning to scanning.
 */
package com.rentenia.earbuds.presentation.scanning.bluetoothOff

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import bluetoothoff.BluetoothOffFragmentBase
import bluetoothoff.BluetoothOffViewModel
import buttons.AppButton
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.rentenia.earbuds.R
import dagger.hilt.android.AndroidEntryPoint
import spacing.VerticalSpacer
import buttonstyle.ButtonSize
import text.AppText
import theme.AppTheme

@AndroidEntryPoint
class BluetoothOffFragment : BluetoothOffFragmentBase() {
    val viewModel: BluetoothOffViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes content on each emission, so the label switches
                // between activate_bluetooth and anew without recreating the view.
                val bluetoothStateIsOff by viewModel.bluetoothStateIsOff.collectAsState()
                content(bluetoothStateIsOff, ::onButtonClick)
            }
        }
    }

    /**
     * With Bluetooth off the button opens the system's Bluetooth settings; once it is on, it goes
     * back to scanning.
     */
    fun onButtonClick() {
        // The value is read at tap time rather than captured, so a state change that has not yet
        // recomposed still picks the matching branch.
        if (!viewModel.bluetoothStateIsOff.value) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_openScanning))
        } else {
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }
    }

    @Composable
    fun content(
        bluetoothStateIsOff: Boolean,
        onButtonClick: () -> Unit,
    ) {
        // The composition loads asynchronously, and composition.value stays null until it is
        // ready, so the animation below draws nothing at first.
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131951645))
        // The "**" key path matches every layer, so the whole animation is filtered to the accent
        // main color, the same color that tints the icon.
        val dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                LottieProperty.COLOR_FILTER,
                SimpleColorFilter(AppTheme.colors.accent.main.toArgb()),
                "**",
            ),
        )

        // With center alignment, the icon and the animation, declared after the Column, are drawn
        // centered on top of it.
        Box(
            modifier = Modifier.fillMaxSize().padding(start = 20.dp, top = 44.dp, end = 20.dp),
            contentAlignment = Alignment.Center,
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Together with the Box's 44dp top padding, this puts the title 88dp below the top
                // edge.
                VerticalSpacer(44.dp)
                AppText(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.bluetooth_off_title),
                    null,
                    AppTheme.colors.content.text,
                    AppTheme.typography.headline,
                    TextAlign.Center,
                    maxLines = 3,
                )
                VerticalSpacer(20.dp)
                AppText(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.bluetooth_disabled_description),
                    null,
                    AppTheme.colors.content.text,
                    AppTheme.typography.body,
                    TextAlign.Center,
                    maxLines = 3,
                )
                // Weight 1f gives this spacer all the leftover height, which pushes the button to
                // the bottom, 54dp above the Box's bottom edge.
                Spacer(Modifier.weight(1f))
                val buttonText = if (bluetoothStateIsOff) {
                    stringResource(R.string.activate_bluetooth)
                } else {
                    stringResource(R.string.anew)
                }
                // Both text colors use accent main on the container background; the label comes
                // from buttonText above.
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    buttonText = buttonText,
                    textColor = AppTheme.colors.accent.main,
                    buttonTextColor = AppTheme.colors.accent.main,
                    backgroundColor = AppTheme.colors.content.container,
                    leftRightPadding = 20.dp,
                    size = ButtonSize.Large,
                    onButtonClick = onButtonClick,
                )
                VerticalSpacer(54.dp)
            }
            // A 50dp icon, tinted with accent main regardless of the drawable's own colors.
            Image(
                painter = painterResource(R.drawable.ic_bluetooth_off),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(AppTheme.colors.accent.main),
            )
            // Fills the width, takes only the height it needs, and loops without end.
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                iterations = LottieConstants.IterateForever,
                dynamicProperties = dynamicProperties,
            )
        }
    }
}
