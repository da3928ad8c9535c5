/*
 * Draws a full-width header row with a leading icon chosen by LeadingIconType, a title that fills
 * the remaining width, and a close button at the end, separated by 16dp spacers. The leading slot
 * is either a plain 32dp image or a small button wired to onIconClick. The close button calls
 * onCloseButtonClick and uses closeIcon, or the theme's close drawable when closeIcon is null. Two
 * previews render each leading-icon variant.
 */
package com.rentenia.feature.equalizer.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import buttons.Button
import buttonstyle.ButtonSize
import ui.compose.lambdas.ContentType
import com.rentenia.feature.equalizer.R
import com.rentenia.feature.equalizer.ui.theme.EqualizerTheme
import theme.AppTheme
import drawables.getDrawableById
import imaging.loadDrawableBitmap
import imaging.toImageBitmap
import spacing.HorizontalSpacer
import spacing.TrailingSpacer
import text.AppText

/**
 * titleColor tints only the title, while backgroundColor and contentColor apply only to the close
 * button, because a ButtonIcon carries its own colors. onIconClick is used only by the ButtonIcon
 * branch and is ignored for a plain Icon.
 */
@Composable
fun HeaderLayout(
    title: String,
    titleColor: Color,
    leadingIconType: LeadingIconType,
    backgroundColor: Color,
    contentColor: Color,
    closeIcon: ImageBitmap?,
    onIconClick: (() -> Unit)? = {},
    onCloseButtonClick: () -> Unit
) {
    // Vertical centering lines up the 32dp image, the Small buttons and the title despite their
    // different heights.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // This covers both subclasses of the sealed LeadingIconType, so no else branch is needed.
        when (leadingIconType) {
            is LeadingIconType.Icon -> {
                Image(
                    bitmap = leadingIconType.icon,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
            }

            is LeadingIconType.ButtonIcon -> {
                // The same color is passed for the normal and pressed background, and clicks go to
                // onIconClick, which may be null.
                Button(
                    contentDescription = "",
                    backgroundColor = leadingIconType.backgroundColor,
                    pressedBackgroundColor = leadingIconType.backgroundColor,
                    contentColor = leadingIconType.contentColor,
                    icon = leadingIconType.icon,
                    cornerRadius = AppTheme.dimensions.button.cornerRadius,
                    size = ButtonSize.Small,
                    contentType = ContentType.IMAGE,
                    contentPadding = ButtonSize.Small.padding,
                    onUserActionEvent = onIconClick
                )
            }
        }
        HorizontalSpacer(16.dp)
        // weight(1f) gives the title all the width left after the fixed-size icons and spacers,
        // which keeps the close button at the end of the row.
        AppText(
            modifier = Modifier.weight(1f),
            text = title,
            color = titleColor,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Start
        )
        HorizontalSpacer(16.dp)
        // The accessibility label is formatted from R.string.cds_close with the title as its
        // argument, for example "Equalizer" in the first preview.
        Button(
            contentDescription = stringResource(R.string.cds_close, title),
            icon = closeIcon ?: EqualizerTheme.drawables.closeButton.loadDrawableBitmap(),
            backgroundColor = backgroundColor,
            pressedBackgroundColor = backgroundColor,
            contentColor = contentColor,
            cornerRadius = AppTheme.dimensions.button.cornerRadius,
            size = ButtonSize.Small,
            contentType = ContentType.IMAGE,
            contentPadding = ButtonSize.Small.padding,
            onUserActionEvent = onCloseButtonClick
        )
        TrailingSpacer(16.dp)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewHeaderLayoutWithIcon() {
    // Both the leading and close icons reuse one bitmap from R.drawable.button_on_off, and !!
    // fails the preview if the lookup returns null.
    val drawable = getDrawableById(
        R.drawable.button_on_off,
        LocalContext.current
    )!!.toImageBitmap()
    val titleColor = Color.Black
    HeaderLayout(
        title = "Equalizer",
        titleColor = titleColor,
        leadingIconType = LeadingIconType.Icon(
            icon = drawable
        ),
        backgroundColor = Color.White,
        contentColor = titleColor,
        closeIcon = drawable,
        onIconClick = {},
        onCloseButtonClick = {}
    )
}

/**
 * This uses the same sample as the preview above, but with the ButtonIcon variant, so the leading
 * slot renders as a button.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewHeaderLayoutWithButton() {
    val drawable = getDrawableById(
        R.drawable.button_on_off,
        LocalContext.current
    )!!.toImageBitmap()
    val titleColor = Color.Black
    HeaderLayout(
        title = "Custom",
        titleColor = titleColor,
        leadingIconType = LeadingIconType.ButtonIcon(
            icon = drawable,
            backgroundColor = Color.White,
            contentColor = titleColor,
        ),
        backgroundColor = Color.White,
        contentColor = titleColor,
        closeIcon = drawable,
        onIconClick = {},
        onCloseButtonClick = {}
    )
}
