/*
 * Captures all 32 TextItemCompact arguments and four change-flag words in immutable fields, and
 * implements the (Composer, Int) -> Unit function type, so the same TextItemCompact call can be
 * replayed with whatever Composer is passed in. Values are not recomputed between replays, so each
 * replay uses what was captured at construction.
 */
package app.ui.compose

import app.ui.util.TextItemCompact
import O.d0_2
import O.e0_2
import e0.b_2
import androidx.compose.runtime.Composer as m_2
import f1.G_2
import app.function.a_2
import androidx.compose.ui.Modifier as p_2
import y0.z_2

// Restart lambda: re-runs TextItemCompact with the stored arguments and change flags.
class ContentLambdaTwo(
    private val modifier: p_2,
    private val text: String,
    private val textColor: Long,
    private val subtitle: String,
    private val subtitleColor: Long,
    private val brush: z_2,
    private val backgroundColor: Long,
    private val borderColor: Long,
    private val borderWidth: Float,
    private val cornerRadius: Float,
    private val iconName: String,
    private val iconColor: Long,
    private val iconTint: Long,
    private val iconSize: Float,
    private val labelColor: Long,
    private val label: String,
    private val valueColor: Long,
    private val value: String,
    private val valueBackground: Long,
    private val caption: String,
    private val captionColor: Long,
    private val captionBackground: Long,
    private val captionSize: Float,
    private val dividerColor: Long,
    private val dividerWidth: Float,
    private val padding: e0_2,
    private val textStyle: d0_2,
    private val trailingModifier: G_2,
    private val contentDescription: String,
    private val onClick: (Any?) -> Unit,
    private val leadingIcon: a_2,
    private val trailingIcon: a_2,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val changed3: Int,
) : (m_2, Int) -> Unit {
    /**
     * changedFlags is not read; composer is the only input taken from the invocation.
     */
    override fun invoke(composer: m_2, changedFlags: Int) {
        // Only changed is ORed with 1 (for example, 0 becomes 1 and 6 becomes 7), while changed1
        // to changed3 go to b_2.D as stored. Keep the argument order matched to TextItemCompact's
        // parameters, since same-typed neighbours can be swapped without a compile error.
        TextItemCompact(modifier, text, textColor, subtitle, subtitleColor, brush, backgroundColor, borderColor, borderWidth, cornerRadius, iconName, iconColor, iconTint, iconSize, labelColor, label, valueColor, value, valueBackground, caption, captionColor, captionBackground, captionSize, dividerColor, dividerWidth, padding, textStyle, trailingModifier, contentDescription, onClick, leadingIcon, trailingIcon, composer, b_2.D(changed or 1), b_2.D(changed1), b_2.D(changed2), b_2.D(changed3))
    }
}
