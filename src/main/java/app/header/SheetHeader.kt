package app.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap

/**
 * A sheet header in the positional order the sheets of app/settings call it: title, its colour,
 * the feature image, the image tile's background and tint, the close image and the close action.
 * Drawn by [header.SheetHeader].
 */
@Composable
fun SheetHeader(
    title: String,
    titleColor: Color,
    icon: ImageBitmap,
    iconBackground: Color,
    iconTint: Color,
    closeIcon: ImageBitmap,
    onClose: () -> Unit,
) {
    header.SheetHeader(
        title = title,
        titleColor = titleColor,
        icon = icon,
        iconBackground = iconBackground,
        iconTint = iconTint,
        closeIcon = closeIcon,
        onClose = onClose,
    )
}
