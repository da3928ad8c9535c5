/*
 * Replays a CommonUtils.ThemedIcon call with the modifier, id, model name and mode captured at
 * construction. It serves as a two-argument callback that receives a composer and flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.voice.copy

import app.function.BiFunction
import app.util5.CommonUtils
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer as m_2
import androidx.compose.ui.Modifier as p_2

class CopyPackModeCallback(
    private val capturedImage: p_2,
    private val packId: Long,
    private val modelName: String,
    private val changed: Int,
    private val mode: Int,
) : BiFunction<m_2, Int, Unit> {
    // The incoming flags are ignored; the captured ones are used instead.
    override fun invoke(composer: m_2, flags: Int) {
        // As in CopyPackCallback, the captured changed flags get their lowest bit set and pass
        // through updateChangedFlags. mode is passed last, after the flags.
        CommonUtils.ThemedIcon(
            capturedImage,
            packId,
            modelName,
            composer,
            updateChangedFlags(changed or 1),
            mode,
        )
    }
}
