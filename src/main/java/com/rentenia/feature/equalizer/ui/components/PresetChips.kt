package com.rentenia.feature.equalizer.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The chips of the landing page's preset row. */
object PresetChips {

    /**
     * The selected preset's chip: [text] painted from [textColor] to [gradientEndColor] along
     * [gradientAngle] (degrees, 90 = top to bottom) on a [backgroundColor] fill with [cornerRadius]
     * corners, padded like the outlined chips beside it; a tap calls [onClick].
     */
    @Composable
    fun StyledText(
        text: String,
        textColor: Color,
        gradientEndColor: Color,
        gradientAngle: Float,
        backgroundColor: Color,
        cornerRadius: Dp,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        val shape = RoundedCornerShape(cornerRadius)
        Box(
            modifier = modifier
                .clip(shape)
                .background(backgroundColor, shape)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            buttons.StyledText(
                text = text,
                textColor = textColor,
                textGradientEndColor = gradientEndColor,
                textGradientStartOffsetDeg = gradientAngle,
                onClick = onClick,
            )
        }
    }
}
