/*
 * Captures every LabelText argument and two change-flag words in immutable fields, and implements
 * the (Composer, Int) -> Unit function type, so the same LabelText call can be replayed any number
 * of times with whichever Composer the caller supplies.
 */
package app.ui.compose

import app.ui6.LabelText
import e0.b_2
import androidx.compose.runtime.Composer as m_2
import app.function.a_2
import androidx.compose.ui.Modifier as p_2

// Restart lambda: re-runs LabelText with the stored arguments and change flags.
class ContentLambdaOne(
    private val modifier: p_2,
    private val text: String,
    private val textColor: Long,
    private val subtitle: String,
    private val subtitleColor: Long,
    private val badgeColor: Long,
    private val letterSpacing: Float,
    private val lineHeight: Float,
    private val fontFamily: String,
    private val shadowColor: Long,
    private val outlineColor: Long,
    private val outlineWidth: Float,
    private val iconColor: Long,
    private val iconTint: Long,
    private val caption: String,
    private val trailingIcon: a_2,
    private val tag: String,
    private val badge: String,
    private val hint: String,
    private val error: String,
    private val changed: Int,
    private val changed1: Int,
) : (m_2, Int) -> Unit {
    /**
     * The changedFlags argument is not read; the flag words come from the constructor.
     */
    override fun invoke(composer: m_2, changedFlags: Int) {
        // The first word is ORed with 1, so 4 becomes 5 and 5 stays 5, before both words go
        // through b_2.D.
        LabelText(modifier, text, textColor, subtitle, subtitleColor, badgeColor, letterSpacing, lineHeight, fontFamily, shadowColor, outlineColor, outlineWidth, iconColor, iconTint, caption, trailingIcon, tag, badge, hint, error, composer, b_2.D(changed or 1), b_2.D(changed1))
    }
}
