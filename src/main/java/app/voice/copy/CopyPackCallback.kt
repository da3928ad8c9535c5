/*
 * Replays a Texts.ColoredText call with the modifier, id and model name captured at construction.
 * It serves as a two-argument callback that receives a composer and flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.voice.copy

import app.function.BiFunction
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer as m_2
import androidx.compose.ui.Modifier as p_2
import app.experience5.Texts

class CopyPackCallback(
    private val modifier: p_2,
    private val packId: Long,
    private val modelName: String,
    private val changed: Int,
) : BiFunction<m_2, Int, Unit> {
    // The incoming flags are ignored; the captured ones are used instead.
    override fun invoke(composer: m_2, flags: Int) {
        // The captured changed flags get their lowest bit set before passing through
        // updateChangedFlags.
        Texts.ColoredText(modifier, packId, modelName, composer, updateChangedFlags(changed or 1))
    }
}
