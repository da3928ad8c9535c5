/*
 * Selects what HeaderLayout draws before the title: either a small button with its own colors or a
 * plain image.
 */
package com.rentenia.feature.equalizer.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap

sealed class LeadingIconType {
    data class ButtonIcon(
        val backgroundColor: Color,
        val contentColor: Color,
        val icon: ImageBitmap,
    ) : LeadingIconType()

    data class Icon(
        val icon: ImageBitmap,
    ) : LeadingIconType()
}
