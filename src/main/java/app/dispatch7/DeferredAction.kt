/*
 * A Runnable whose kind picks one of four actions on first and second; flag is a mode switch, and
 * for kind 2 also a run-once guard.
 */
package app.dispatch7

import Q1.Q_2
import android.view.View
import androidx.fragment.app.l0_2
import androidx.fragment.app.x0_2
import androidx.lifecycle.B_2
import androidx.lifecycle.M_2
import com.google.android.material.behavior.SwipeDismissBehavior
import v.e_2
import java.util.WeakHashMap

class DeferredAction(
    val kind: Int,
    val first: Any,
    val second: Any,
    var flag: Boolean,
) : Runnable {

    /**
     * Stores the event as first and the registry as second, with kind 2 and flag false.
     */
    constructor(registry: M_2, event: B_2) : this(2, event, registry, false)

    constructor(second: x0_2, first: x0_2, flag: Boolean, unused: e_2?) :
        this(1, first, second, flag)

    override fun run() {
        when (kind) {
            0 -> (first as SessionHost).session.dispatch(second as SessionController, flag)
            1 -> {
                val secondItem = second as x0_2
                val firstItem = first as x0_2
                val candidate = l0_2.a
                val cb = if (flag) firstItem.c.getEnterTransitionCallback() else secondItem.c.getEnterTransitionCallback()
            }
            2 -> {
                // The first run calls f and sets flag, so later runs of the same instance do
                // nothing.
                if (!flag) {
                    (second as M_2).f(first as B_2)
                    flag = true
                }
            }
            else -> {
                val dismiss = first as SwipeDismissBehavior<*>
                val root = second as View
                val helper = dismiss.a
                // While helper.h() returns true the runnable reposts itself for the next animation
                // frame; only after that, and only when flag is set, is dismiss.b handed root.
                if (helper != null && helper.h()) {
                    val viewMap: WeakHashMap<*, *>? = Q_2.a
                    root.postOnAnimation(this)
                } else if (flag) {
                    dismiss.b?.a(root)
                }
            }
        }
    }
}
