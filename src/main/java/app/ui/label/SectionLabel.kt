/*
 * Stacks a header text over a thin rule, both spanning the column's width; the colours and the
 * weight come from the caller.
 */
package app.ui.label

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import app.ui.text.style.TextWeight
import theme.AppTheme

/** The label above a section: [text] in [color] and [weight], over a divider in [secondaryColor]. */
@Composable
fun SectionLabel(
    text: String,
    color: Color,
    secondaryColor: Color,
    weight: TextWeight,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The 8 dp vertical padding sets the space above the text and between it and the rule;
        // copy keeps sectionHeader and changes only fontWeight.
        AppText(
            text = text,
            modifier = Modifier.padding(vertical = 8.dp),
            color = color,
            style = AppTheme.typography.sectionHeader.copy(fontWeight = weight.fontWeight),
        )
        // The rule is fixed at 1 dp tall.
        HorizontalDivider(modifier = Modifier.fillMaxWidth().height(1.dp), color = secondaryColor)
    }
}
