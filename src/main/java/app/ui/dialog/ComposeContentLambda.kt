package app.ui.dialog

import kotlin.Unit
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.internal.play_billing.C_2
import e0.l
import e0.r_2
import app.function.m_2

class ComposeContentLambda(
    val host: BridaNixBottomSheet,
    val view: ComposeView,
    val kind: Int
) : m_2 {
    override fun invoke(
        p1: Any,
        p2: Any
    ): Any {
        // kind 0 is the outer themed layer. Any other value renders the sheet body, so the themed
        // layer builds its child with kind 1.
        return when (this.kind) {
            0 -> invokeThemed(p1 as androidx.compose.runtime.Composer, p2 as Int)
            else -> invokeContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        }
    }

    // Wraps the sheet content in the app theme.
    private fun invokeThemed(composer: androidx.compose.runtime.Composer, changed: Int): Unit {
        val r = composer as r_2
        if (r.R(changed and 1, (changed and 3) != 2)) {
            j5.g_2.e(
                m0.c_2.e(
                    -1679175882,
                    ComposeContentLambda(host, view, 1),
                    r
                ),
                r,
                6
            )
        } else {
            r.U()
        }
        return Unit
    }

    private fun invokeContent(composer: androidx.compose.runtime.Composer, changed: Int): Unit {
        val r = composer as r_2
        if (r.R(changed and 1, (changed and 3) != 2)) {
            host.setupBackground(view, r, 8)

            val viewState = host.viewModel.value as DialogViewModel
            val state = viewState.state.value as BridaNixState

            val sheetState = N2.h_2.T(r)
            val isDragging = C_2.p(sheetState.c, r).value as Boolean

            // Toggles the dialog behaviour flag depending on the sheet's current anchor.
            if (!isDragging) {
                val anchor = sheetState.a.g()
                // The flag changes only while the sheet is not dragging. expanded makes the
                // non-zero-anchor write happen once per expansion, and anchor 0 resets both.
                if (anchor != 0 && !host.expanded) {
                    val dialog = host.dialog as ln.e_2
                    dialog.g().K = false
                    host.expanded = true
                } else if (anchor == 0) {
                    val dialog = host.dialog as ln.e_2
                    dialog.g().K = true
                    host.expanded = false
                }
            }

            val showCs = state.showBridaNix
            val hostChanged = r.h(host)
            var onActionClick = r.O()
            // The cached handler is rebuilt only when host differs or the slot is still empty
            // (l.a), so recompositions reuse one instance.
            if (hostChanged || onActionClick === l.a) {
                onActionClick = Qh.a_2(host, 24)
                r.m0(onActionClick)
            }
            host.showContent(
                showCs,
                state.bridaNixFragment,
                sheetState,
                onActionClick as ov.a_2,
                r,
                0
            )
        } else {
            r.U()
        }
        return Unit
    }
}
