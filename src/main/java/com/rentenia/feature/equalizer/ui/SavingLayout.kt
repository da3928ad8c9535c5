/*
 * Shows a saving-in-progress screen: an optional header with a close action, a pulsing loader
 * image and a saving title, stacked in a centred column. An Animatable scale value is driven by a
 * coroutine that starts when the composable enters composition. The loader's scale modifier reads
 * that value, so the image redraws as it changes. The header appears only when the themed header
 * icon resolves to a bitmap, and the close callback is passed straight to it.
 */
package com.rentenia.feature.equalizer.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rentenia.feature.equalizer.R
import com.rentenia.feature.equalizer.ui.components.HeaderLayout
import com.rentenia.feature.equalizer.ui.components.LeadingIconType
import com.rentenia.feature.equalizer.ui.theme.EqualizerTheme
import imaging.loadDrawableBitmap
import imaging.toImageBitmap
import resources.resolveDrawableFromAttr
import app.ui.text.ShortcutTextSection
import theme.AppTheme

@Composable
fun SavingLayout(
    modifier: Modifier,
    onCloseButtonClick: () -> Unit,
) {
    // Remembered so the scale survives recomposition; it starts at 1, the loader's normal size.
    val scaleValue = remember { Animatable(1f) }
    // Each leg lasts 1000 ms at constant speed and then reverses, so from 1 the value climbs to
    // 1.35 over one second and falls back over the next, with no end of its own.
    val infiniteSpec = infiniteRepeatable<Float>(
        animation = tween(1000, easing = LinearEasing),
        repeatMode = RepeatMode.Reverse,
    )
    // Pulses the loader between its normal and enlarged size
    LaunchedEffect(key1 = Unit) {
        // The loop runs in the effect's coroutine, which the Unit key starts once and which is
        // cancelled when the composable leaves composition.
        while (true) {
            scaleValue.animateTo(
                targetValue = 1.35f,
                animationSpec = infiniteSpec,
            )
            scaleValue.animateTo(
                targetValue = 1f,
                animationSpec = infiniteSpec,
            )
        }
    }

    // Layout
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Read inside the Column so the theme attribute lookup uses the current Context.
        val context = LocalContext.current
        // Looks up the icon from the eqHeaderIcon theme attribute, falling back to
        // ic_equalizer_screen; the safe call leaves the result null if the lookup returns null.
        val headerIcon = context
            .resolveDrawableFromAttr(
                attr = R.attr.eqHeaderIcon,
                default = R.drawable.ic_equalizer_screen,
            )
            ?.toImageBitmap()

        // With no icon the whole header, close button included, is left out, so the close callback
        // has no control on screen.
        headerIcon?.let {
            // Header
            HeaderLayout(
                onCloseButtonClick = onCloseButtonClick,
                title = stringResource(id = R.string.eq_title),
                titleColor = EqualizerTheme.colors.featuresTypoPrimary,
                leadingIconType = LeadingIconType.Icon(it),
                backgroundColor = AppTheme.backgroundColors.crownPremium,
                contentColor = AppTheme.backgroundColors.onCrownPremium,
                closeIcon = EqualizerTheme.drawables.closeButton.loadDrawableBitmap(),
            )
        }
        // Loading
        Spacer(
            modifier = Modifier.height(
                height = 32.dp,
            ),
        )
        // Scaling enlarges only the drawing, so the loader keeps its 64 dp slot and the spacing
        // below does not shift while it pulses.
        Image(
            bitmap = EqualizerTheme.drawables.loader.loadDrawableBitmap(),
            contentDescription = null,
            modifier = Modifier
                .size(
                    size = 64.dp,
                )
                .scale(
                    scale = scaleValue.value,
                ),
        )
        // Title
        Spacer(
            modifier = Modifier.height(
                height = 24.dp,
            ),
        )
        // Int.MAX_VALUE passes no practical line cap for the title.
        ShortcutTextSection(
            modifier = Modifier,
            text = stringResource(id = R.string.custom_eq_saving_title),
            color = EqualizerTheme.colors.featuresTypoPrimary,
            textStyle = AppTheme.typography.h,
            maxLines = Int.MAX_VALUE,
        )
    }
}

/**
 * Preview with padding and a close action that does nothing.
 */
@Preview
@Composable
private fun SavingLayoutPreview() {
    SavingLayout(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
        onCloseButtonClick = {},
    )
}
