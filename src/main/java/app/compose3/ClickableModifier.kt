/*
 * Builds a clickable Modifier with a bounded ripple in a given color, driving Compose's group and
 * remember calls by hand. ClickableModifier is a three-argument function object that takes the
 * modifier to extend, the current Composer and an int. Its invoke opens an outer group, remembers
 * an interaction source and a click handler in nested groups, and then chains clickable onto the
 * given modifier. The top-level function packs a Color into the Long field, passes no role, and
 * applies the object to the bare Modifier.
 */
package app.compose3

import androidx.compose.foundation.Indication as a0_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role as h_2
import androidx.compose.runtime.Composer as m_2
import androidx.compose.ui.Modifier as p_2
import kotlin.jvm.internal.Lambda

class ClickableModifier(
    val color: Long,
    val enabled: Boolean,
    val role: h_2?,
    val consumeOnPress: Boolean,
    val onClick: () -> Unit
) : Lambda<p_2>(3), (p_2, m_2, Int) -> p_2 {

    override fun invoke(
        p1: p_2,
        p2: m_2,
        p3: Int,
    ): p_2 {
        val composer = p2
        composer.startReplaceGroup(295785005)
        // The Long is read back as Color's packed ULong bits, so it must hold Color.value as the
        // function below passes it.
        val indication: a0_2 = ripple(bounded = true, color = Color(color.toULong()))
        // Remembered interaction source
        composer.startReplaceGroup(996138909)
        // Composer.Empty marks a slot that was never written, so the source is created only in the
        // first composition and reused after that.
        val o3 = composer.rememberedValue()
        val empty: Any? = m_2.Empty
        val interactionSource = (if (o3 == empty) {
            MutableInteractionSource().also { composer.updateRememberedValue(it) }
        } else o3) as MutableInteractionSource
        composer.endReplaceGroup()

        // Remembered click handler, recreated when its inputs change
        composer.startReplaceGroup(996129707)

        // Unlike ||, the or operator runs both changed calls every time. Each call consumes a
        // slot, so skipping one would shift the slots that follow.
        val changed = composer.changed(consumeOnPress) or composer.changed(onClick)

        var o4 = composer.rememberedValue()
        if (changed || o4 == empty) {
            o4 = { onClick() }
            composer.updateRememberedValue(o4)
        }
        @Suppress("UNCHECKED_CAST")
        val handler = o4 as () -> Unit
        composer.endReplaceGroup()
        val result = p1.clickable(
            interactionSource,
            indication,
            enabled,
            null,
            role,
            handler,
        )
        // Closes the group opened at the top. Every start must be matched before returning.
        composer.endReplaceGroup()
        return result
    }

}

/**
 * The ripple-clickable modifier as the compose helpers ask for it (clickableRipple): [rippleColor]
 * ripples a press, [action] enables the click, [clickAction] runs on click; no semantic role.
 */
@Composable
fun ClickableModifier(rippleColor: Color, action: Boolean, clickAction: () -> Unit): p_2 =
    ClickableModifier(rippleColor.value.toLong(), action, null, false, clickAction).invoke(p_2, currentComposer, 0)
