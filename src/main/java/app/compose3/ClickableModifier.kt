package app.compose3

import A.v_2
import X0.h_2
import a0.Z_2
import a0.a0_2
import e0.U_2
import androidx.compose.runtime.Composer as m_2
import e0.r_2
import androidx.compose.ui.Modifier as p_2
import kotlin.jvm.internal.Lambda

class ClickableModifier(
    val color: Long,
    val enabled: Boolean,
    val role: h_2,
    val consumeOnPress: Boolean,
    val onClick: () -> Unit
) : Lambda<p_2>(3), (p_2, m_2, Int) -> p_2 {

    override fun invoke(
        p1: p_2,
        p2: m_2,
        p3: Int,
    ): p_2 {
        val composer = p2 as r_2
        composer.b0(295785005)
        val indication: a0_2 = Z_2.a(0.0f, 2, color, true)
        // Remembered interaction source
        composer.b0(996138909)
        val o3 = composer.O()
        val empty: U_2 = e0.l.a
        // A new interaction source is made only while the slot still holds the empty marker.
        val interactionSource = (if (o3 == empty) {
            v_2.e(composer)
        } else o3) as E.l
        composer.p(false)

        // Remembered click handler, recreated when its inputs change
        composer.b0(996129707)

        // Uses `or`, not `||`, so both checks always run and the composer sees the same sequence
        // of calls on every pass.
        val changed = composer.g(consumeOnPress) or composer.f(onClick)

        var o4 = composer.O()
        // The handler is rebuilt when either input changed; otherwise the stored one is reused.
        if (changed || o4 == empty) {
            o4 = e.a_2(onClick, consumeOnPress)
            composer.m0(o4)
        }
        @Suppress("UNCHECKED_CAST")
        val handler = o4 as () -> Unit
        composer.p(false)
        val result = androidx.compose.foundation.a_2.f(
            p1,
            interactionSource,
            indication,
            enabled,
            role,
            handler,
            8
        )
        // Each b0 call is matched by one p(false) call, in nesting order; this one closes the
        // group opened on entry.
        composer.p(false)
        return result
    }

}
