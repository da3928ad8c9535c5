package app.ui.dialog

import A.c1_2
import G.w_2
import K.l0_2
import Pw.t_2
import Q0.x0_2
import Xs.m_2
import Zu.i_2
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.p0_2
import app.crosssell4.BridaNixFragmentKey
import e0.l
import e0.r_2
import vv.J_2
import y0.K_2
import y0.s_2

class BridaNixBottomSheet : ln.f_2() {
    override fun getTheme(): Int {
        return 2132083436
    }

    val viewModel: io.b_2

    init {
        val ownerProducer = Ys.c_2(this, 6)
        val owner = a.a_2.a0(i_2.NONE, Ys.c_2(ownerProducer, 7))
        viewModel = H0.c_2.q(
            this,
            DialogViewModel::class,
            Ue.f_2(owner, 14),
            Ue.f_2(owner, 15),
            m_2(6, this, owner)
        )
    }

    var expanded = false

    fun setupBackground(view: ComposeView, composer: e0.m_2, changed: Int) {
        val r = composer as r_2
        r.d0(34833205)
        // Compose change flags for the view parameter
        val dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) r.f(view) else r.h(view)) 4 else 2) or changed
        } else {
            changed
        }
        // Work is skipped only when bit 0 is clear and the view's slot (bits 1–2) reads 2, meaning
        // unchanged. Bit 8 of changed picks which comparison fills that slot.
        if (r.R(dirty and 1, (dirty and 3) != 2)) {
            val colors = bd.c_2.a
            val background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    K_2.B(colors.e),
                    K_2.B(colors.f)
                )
            )
            val radius = N2.d_2.a(background, 0, view, 1, 32.0f)
            // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the top corners are rounded.
            background.cornerRadii = floatArrayOf(
                radius, radius, radius, radius, 0f, 0f, 0f, 0f
            )
            view.background = background
        } else {
            r.U()
        }
        val scope = r.t()
        // With no scope there is nothing to restart. Otherwise the scope reruns this function with
        // the original changed flags.
        if (scope == null) return
        scope.d = A.K_2(this, view, changed, 23)
    }

    fun showContent(
        showBridaNix: Boolean,
        bridaNixFragment: BridaNixFragmentKey?,
        sheetState: c1_2,
        onActionClick: ov.a_2,
        composer: e0.m_2,
        changed: Int
    ) {
        val r = composer as r_2
        r.d0(353398906)
        // Compose change flags for each parameter
        var dirty = if ((changed and 6) == 0) {
            (if (r.g(showBridaNix)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (r.h(bridaNixFragment)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (r.f(sheetState)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (r.h(onActionClick)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (r.h(this)) 16384 else 8192)
        }
        // Each parameter has a 3-bit slot set to 4 when changed and 2 when equal. 0x2492 is the
        // "equal" bit of all five slots, so the body is skipped only when all five match and bit 0
        // is clear.
        if (r.R(dirty and 1, (dirty and 0x2493) != 0x2492)) {
            val modifier = r0.m_2.a
            val horizontalPadding = 20f
            val padding = androidx.compose.foundation.layout.a_2.l(
                modifier,
                horizontalPadding,
                24f,
                horizontalPadding,
                0f
            )
            val horizontalAlignment = r0.c_2.n
            val verticalArrangement = G.i_2.c
            val columnPolicy = w_2.a(verticalArrangement, horizontalAlignment, r, 48)
            val keyHash = r.T.hashCode()
            val locals = r.l()
            val columnModifier = r0.a_2.d(r, padding)
            val nodeFactory = P0.i_2.b
            r.f0()
            // While inserting, a new layout node is created; otherwise the existing one is reused.
            if (r.S) {
                r.k(nodeFactory)
            } else {
                r.p0()
            }
            val setMeasurePolicy = P0.i_2.e
            e0.b_2.A(r, columnPolicy, setMeasurePolicy)
            val setLocals = P0.i_2.d
            e0.b_2.A(r, locals, setLocals)
            val setKeyHash = P0.i_2.f
            // The key hash is written only on insert or when it differs from the stored value.
            if (r.S || r.O() != keyHash) {
                s1.a_2.w(keyHash, r, keyHash, setKeyHash)
            }
            val setModifier = P0.i_2.c
            e0.b_2.A(r, columnModifier, setModifier)

            // The title is the single format argument of the string passed after onActionClick.
            val formatArgs = arrayOfNulls<Any>(1)
            val title = J_2.X(r, 2132018022)
            formatArgs[0] = title
            val colors = bd.c_2.a
            // (dirty shl 6) and 0x70000 moves the onActionClick slot from bits 10–12 to bits 16–18
            // of the callee's flags.
            mu.h_2.c(
                null, title, colors.k, false, null, n0.a_2.p(r, bd.c_2.b.b), 0L, 0L, 0.0f, null,
                F7.i_2.a(r).f.b, F7.i_2.a(r).f.a, F7.i_2.c(r).f.c, n0.a_2.p(r, bd.c_2.b.c), null,
                onActionClick, null, J_2.W(2132017184, formatArgs, r), null, null, r, 0,
                (dirty shl 6) and 0x70000, 869337
            )

            val sheetModifier = N2.h_2.d0(modifier, sheetState)
            val innerPolicy = w_2.a(verticalArrangement, horizontalAlignment, r, 48)
            val innerKeyHash = r.T.hashCode()
            val innerLocals = r.l()
            val innerModifier = r0.a_2.d(r, sheetModifier)
            r.f0()
            if (r.S) {
                r.k(nodeFactory)
            } else {
                r.p0()
            }
            e0.b_2.A(r, innerPolicy, setMeasurePolicy)
            e0.b_2.A(r, innerLocals, setLocals)
            if (r.S || r.O() != innerKeyHash) {
                s1.a_2.w(innerKeyHash, r, innerKeyHash, setKeyHash)
            }
            e0.b_2.A(r, innerModifier, setModifier)
            Qn.a_2.k(horizontalPadding, r, 6)
            val firstStyle = F7.i_2.d(r).h
            val textColor = colors.k
            lh.d_2.e(
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.o(modifier, null, 3),
                    1.0f
                ),
                J_2.X(r, 2132018020), null, s_2(textColor), firstStyle, null, r, 6, 36
            )
            Qn.a_2.k(10f, r, 6)
            val secondStyle = F7.i_2.d(r).h
            lh.d_2.e(
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.o(modifier, null, 3),
                    1.0f
                ),
                J_2.X(r, 2132018021), null, s_2(textColor), secondStyle, null, r, 6, 36
            )
            val sectionSpacing = 32f
            Qn.a_2.k(sectionSpacing, r, 6)

            // Each branch opens a group with its own key, so the embedded view's remembered
            // factory is not shared with the empty branch. r.p(false) closes whichever group was
            // opened.
            if (bridaNixFragment != null && showBridaNix) {
                r.b0(-119264096)
                Qn.a_2.k(40f, r, 6)
                val invalid = r.h(bridaNixFragment) or r.h(this)
                var factory = r.O()
                // The factory is rebuilt only on first composition or when the fragment key or
                // this sheet changes.
                if (invalid || factory === l.a) {
                    factory = l0_2(22, bridaNixFragment, this)
                    r.m0(factory)
                }
                androidx.compose.ui.viewinterop.a_2.a(
                    factory as Function1<*, *>,
                    null,
                    null,
                    r,
                    0,
                    6
                )
            } else {
                r.b0(-126513508)
            }
            r.p(false)
            Qn.a_2.k(sectionSpacing, r, 6)
            // These two calls close the inner and then the outer column node, in reverse order of
            // opening.
            r.p(true)
            r.p(true)
        } else {
            r.U()
        }
        val scope = r.t()
        if (scope == null)
            return
        scope.d =
            Uf.a_2(this, showBridaNix, bridaNixFragment, sheetState, onActionClick, changed, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(x0_2.b)
        // The root is the themed layer (kind 0), which composes the body with kind 1.
        setContent(
            m0.b_2(
                ComposeContentLambda(
                    this@BridaNixBottomSheet,
                    this, 0
                ),
                -1657581876,
                true
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = this.viewModel.value as DialogViewModel
        // Events are collected against viewLifecycleOwner's lifecycle, not the fragment's own.
        t_2.u(
            Pw.y_2(viewModel.events, DismissDialogJob(this, null), 4),
            p0_2.i(viewLifecycleOwner.lifecycle)
        )
    }
}
