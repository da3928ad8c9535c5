/*
 * Renders the custom equalizer page: a header with back and close buttons, a row of vertical band
 * sliders, and an optional save button. The composable keeps no band state of its own. It draws
 * whatever list of bands the caller passes in. Slider moves go back out through onChange with the
 * band's position in that list, and the slider's editing flag goes out through isEditing. The
 * label under each slider depends on how many bands are shown. A preview draws the page with six
 * sample bands.
 */
package com.rentenia.feature.equalizer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.shortcut.ui.loadDrawableBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import buttons.StyledText
import com.rentenia.feature.equalizer.R
import com.rentenia.feature.equalizer.domain.dto.EqBand
import com.rentenia.feature.equalizer.ui.components.BandSliderLayout
import com.rentenia.feature.equalizer.ui.components.HeaderLayout
import com.rentenia.feature.equalizer.ui.components.LeadingIconType
import com.rentenia.feature.equalizer.ui.theme.EqualizerTheme
import app.ui.text.ShortcutTextSection
import modifiers.withBorder
import spacing.HorizontalSpacer
import spacing.VerticalSpacer
import theme.AppTheme

/**
 * The order of values sets both the order of the columns and the index passed to onChange. An
 * empty list still draws the header and the optional save button above an empty row.
 */
@Composable
fun CustomPresetPageLayout(
    modifier: Modifier,
    showSaveButton: Boolean = false,
    values: List<EqBand>,
    onChange: (index: Int, value: Int) -> Unit,
    isEditing: (Boolean) -> Unit,
    onSaveClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    onBackButtonClick: () -> Unit,
) {
    val textColor = EqualizerTheme.colors.featuresTypoPrimary

    val buttonBackgroundColor = AppTheme.backgroundColors.control.primary
    // The header takes its contentColor and backgroundColor from this icon, so the back button and
    // the header always share colors.
    val leadingIcon = LeadingIconType.ButtonIcon(
        icon = loadDrawableBitmap(EqualizerTheme.drawables.backButton),
        backgroundColor = buttonBackgroundColor,
        contentColor = AppTheme.backgroundColors.control.secondary
    )

    val closeIcon = loadDrawableBitmap(EqualizerTheme.drawables.closeButton)

    Column(
        modifier = modifier
    ) {

        HeaderLayout(
            title = stringResource(R.string.custom_eq_title),
            titleColor = textColor,
            leadingIconType = leadingIcon,
            contentColor = leadingIcon.contentColor,
            backgroundColor = leadingIcon.backgroundColor,
            closeIcon = closeIcon,
            onIconClick = onBackButtonClick,
            onCloseButtonClick = onCloseButtonClick
        )

        VerticalSpacer(24.dp)

        Row(
            modifier = Modifier.fillMaxWidth(1f)
        ) {

            // Every column has weight 1f, so the bands split the row width equally after the 8dp
            // gaps are taken out.
            values.forEachIndexed { i, data ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .weight(1f)
                ) {

                    Box(
                        modifier = Modifier
                            .withBorder(
                                widthDp = 1f,
                                color = AppTheme.backgroundColors.control.primary,
                                shape = RoundedCornerShape(48.dp)
                            )
                            .padding(8.dp)
                    ) {
                        // bandCount is always 10, whatever the length of values. The band's gain
                        // is passed as bandIndex, so a band with gain 7 enters the slider as
                        // bandIndex 7.
                        BandSliderLayout(
                            modifier = Modifier
                                .height(312.dp),
                            bandCount = 10,
                            bandIndex = data.gain,
                            isEditing = isEditing,
                            onValueChange = {
                                onChange(i, it)
                            }
                        )
                    }

                    VerticalSpacer(12.dp)
                    // Band names are only shown when there are few bands; otherwise the frequency is shown
                    ShortcutTextSection(
                        text = if (values.size <= 5) data.nameResId?.let {
                            // With five or fewer bands, a band without nameResId falls back to its
                            // frequency cut by toInt, so 62.5 shows as "62". With six or more
                            // bands the name is ignored. The six-band preview therefore shows "0"
                            // under every slider, since each sample frequency is 0f.
                            stringResource(id = it)
                        } ?: data.frequency.toInt().toString() else data.frequency.toInt()
                            .toString(),
                        color = EqualizerTheme.colors.featuresTypoPrimary,
                        textStyle = AppTheme.typography.label,
                        maxLines = Int.MAX_VALUE
                    )
                }

                // A spacer goes only between columns, never after the last one, so n bands get n−1
                // gaps.
                if (i != values.size - 1) {
                    HorizontalSpacer(8.dp)
                }
            }
        }

        // showSaveButton defaults to false, so only callers that pass true get the spacer and the
        // button.
        if (showSaveButton) {

            VerticalSpacer(16.dp)
            // The button's onClick calls onSaveClick with no arguments. The page does not send the
            // band values along with it, so the caller must already hold them.
            StyledText(
                modifier = Modifier.fillMaxWidth(1f),
                text = stringResource(R.string.custom_eq_save_button),
                textColor = AppTheme.backgroundColors.accent.primary,
                textGradientEndColor = AppTheme.backgroundColors.accent.primary,
                textGradientStartOffsetDeg = 90f,
                lastLineGradientEndColor = AppTheme.backgroundColors.highlight.secondary,
                fontSize = AppTheme.dimensions.button.textSize,
                onClick = { onSaveClick() }
            )
        }
    }
}

@Preview
@Composable
private fun CustomPresetPageLayoutPreview() {
    // The preview uses no-op callbacks, so moving a slider here reports nothing and the drawn
    // gains stay at their sample values.
    CustomPresetPageLayout(
        modifier = Modifier
            .background(
                color = Color.White
            )
            .padding(
                horizontal = 20.dp,
                vertical = 24.dp,
            ),
        showSaveButton = true,
        values = arrayOf(
            EqBand(nameResId = R.string.preview_custom_eq_band_low, frequency = 0f, gain = 5),
            EqBand(nameResId = R.string.preview_custom_eq_band_mid_low, frequency = 0f, gain = 2),
            EqBand(nameResId = R.string.preview_custom_eq_band_mid, frequency = 0f, gain = 0),
            EqBand(nameResId = R.string.preview_custom_eq_band_mid_high, frequency = 0f, gain = 7),
            EqBand(nameResId = R.string.preview_custom_eq_band_high, frequency = 0f, gain = 9),
            EqBand(nameResId = R.string.preview_custom_eq_band_presence, frequency = 0f, gain = 10)
        ).toList(),
        onChange = { _, _ -> },
        isEditing = {},
        onSaveClick = {},
        onCloseButtonClick = {},
        onBackButtonClick = {}
    )
}
