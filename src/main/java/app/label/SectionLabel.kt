package app.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.text.style.TextWeight

/**
 * A section's label over a divider, with the parameter names the multipoint sheet passes
 * (app/crosssell3/PaywallSheetFragment); drawn by [app.ui.label.SectionLabel].
 */
@Composable
fun SectionLabel(text: String, textColor: Color, dividerColor: Color, weight: TextWeight) {
    app.ui.label.SectionLabel(text = text, color = textColor, secondaryColor = dividerColor, weight = weight)
}
