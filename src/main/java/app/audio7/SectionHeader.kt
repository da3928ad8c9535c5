package app.audio7

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designbutton.ButtonSize

/**
 * The section-header role of the left-out ExperienceScreens grab-bag (its ShowSectionHeader, whose
 * other members are library internals), as its own composable in plain Material 3. The parameters
 * are the grab-bag's.
 */
object SectionHeader {

    /**
     * A small pill showing [title] that runs [onFilterClicked] when tapped: collapsed, a filled pill
     * in [collapsedBackgroundColor]/[collapsedContentColor] whose border is drawn in
     * [backgroundColor]; expanded, an outlined pill in [contentColor] with a [borderColor] border.
     * [horizontalPadding] pads the text on both sides.
     */
    @JvmStatic
    @Composable
    fun ShowSectionHeader(
        modifier: Modifier,
        title: String,
        isCollapsed: Boolean,
        backgroundColor: Color,
        contentColor: Color,
        collapsedBackgroundColor: Color,
        collapsedContentColor: Color,
        borderColor: Color,
        horizontalPadding: Dp,
        onFilterClicked: () -> Unit,
    ) {
        val padding = PaddingValues(horizontal = horizontalPadding)
        if (isCollapsed) {
            Button(
                onClick = onFilterClicked,
                modifier = modifier.height(ButtonSize.Small.heightDp.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = collapsedBackgroundColor,
                    contentColor = collapsedContentColor,
                ),
                border = BorderStroke(1.dp, backgroundColor),
                contentPadding = padding,
            ) {
                Text(text = title, style = MaterialTheme.typography.labelMedium, textAlign = TextAlign.Center, maxLines = 1)
            }
        } else {
            OutlinedButton(
                onClick = onFilterClicked,
                modifier = modifier.height(ButtonSize.Small.heightDp.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = contentColor),
                border = BorderStroke(1.dp, borderColor),
                contentPadding = padding,
            ) {
                Text(text = title, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center, maxLines = 1)
            }
        }
    }
}
