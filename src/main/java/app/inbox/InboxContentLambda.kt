/*
 * Packs three unrelated callbacks into one function type, chosen by the mode that each secondary
 * constructor sets. Mode 0 takes a scope and hands it, in order, an optional header, the message
 * count with key, content-type and item lambdas, and a trailing item. Mode 1 draws a path with a
 * brush when a condition holds, optionally mirrored. Mode 2 passes its argument list on to
 * LorvevelEqDataProvider.handlePresetResult.
 */
package app.inbox

import A.T0_2
import A.v_2
import I.j_2
import I.x_2
import P0.M_2
import app.contenttypes.ContentTypeLambda
import app.lambdas.HeaderContentLambda
import app.listkeys.IndexedKeyLambda
import app.messages.NotificationMessageLambda
import com.rentenia.earbuds.presentation.zalmeMex.inbox.InboxFragment
import com.rentenia.sdk.android.api.equalizer.data.protocol.lorvevel.LorvevelEqDataProvider
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import m0.b_2
import java.util.LinkedList
import y0.l
import y0.z_2

/**
 * The secondary constructors store their arguments in these fields in differing order. Mode 0 puts
 * headerAction in callback, hideHeader in flag, messages in payload and fragment in extra. Mode 1
 * stores condition, mirrored, path and brush in that same field order. Mode 2 stores pending,
 * flag, dataProvider and preset.
 */
class InboxContentLambda private constructor(
    val mode: Int,
    val callback: Any,
    val flag: Boolean,
    val payload: Any,
    val extra: Any,
) : (Any?) -> Any {
    constructor(dataProvider: LorvevelEqDataProvider, preset: Preset, flag: Boolean, pending: LinkedList<*>) :
        this(2, pending, flag, dataProvider, preset)

    constructor(condition: () -> Any, mirrored: Boolean, path: z_2, brush: l) :
        this(1, condition, mirrored, path, brush)

    constructor(hideHeader: Boolean, messages: List<*>, fragment: InboxFragment, headerAction: () -> Any) :
        this(0, headerAction, hideHeader, messages, fragment)

    override fun invoke(p1: Any?): Any =
        when (mode) {
            0 -> {
                val scope = p1 as x_2
                val fragment = extra as InboxFragment
                // flag carries hideHeader, so the header is passed only when it is false.
                if (!flag) {
                    val header = HeaderContentLambda(3, fragment, callback as () -> Any)
                    x_2.b(scope, b_2(header, 472652198, true))
                }
                val itemKey = NotificationMessageLambda(20)
                val messages = payload as List<*>
                val size = messages.size
                val key = IndexedKeyLambda(5, itemKey, messages)
                val contentType = ContentTypeLambda(messages, 1)
                val itemContent = MessageItemLambda(messages, fragment, 0)
                (scope as j_2).q(size, key, contentType, b_2(itemContent, 802480018, true))
                x_2.b(scope, InboxComposableSingletons.trailingItem)
                Unit
            }
            1 -> {
                val drawScope = p1 as M_2
                drawScope.a()
                // The condition is evaluated on every draw and its result is cast to Boolean, so a
                // non-Boolean result throws ClassCastException.
                if ((callback as () -> Any)() as Boolean) {
                    val path = payload as z_2
                    val brush = extra as l
                    // flag carries mirrored. With the center at x 50, mirroring draws a path point
                    // at x 10 at x 90 and leaves y unchanged.
                    if (flag) {
                        // Mirror horizontally around the center before drawing
                        val canvasScope = drawScope.a
                        val center = canvasScope.t0()
                        val drawContext = canvasScope.b
                        val previousSize = drawContext.p()
                        drawContext.j().l()
                        // The finally block passes the value read before the transform to v_2.w
                        // even when drawing throws.
                        try {
                            (drawContext.b as T0_2).y(-1.0f, 1.0f, center)
                            A0.d_2.B0(drawScope, path, brush)
                        } finally {
                            v_2.w(drawContext, previousSize)
                        }
                    } else {
                        A0.d_2.B0(drawScope, path, brush)
                    }
                }
                Unit
            }
            else -> {
                // The result of handlePresetResult becomes this lambda's result, while modes 0 and
                // 1 return Unit.
                val pending = callback as LinkedList<*>
                val list = p1 as List<*>
                val preset = extra as Preset
                LorvevelEqDataProvider.handlePresetResult(payload as LorvevelEqDataProvider, preset, flag, pending, list)
            }
        }
}
