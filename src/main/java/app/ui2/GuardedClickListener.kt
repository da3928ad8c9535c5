/*
 * Routes a click by kind. Kind 0 forwards it and then triggers action 1 on the fragment, kind 1
 * throttles it, and other kinds run the action only if m1 returns true.
 */
package app.ui2

import Bq.z0_2
import android.os.SystemClock
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import app.clicks.ClickCallback
import app.throttle.ClickThrottle

class GuardedClickListener(val kind: Int, val target: Any?, val callback: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                val owner: ActionTarget = target as HeadphoneCheckFragment
                (callback as ClickCallback).onClick(v)
                owner.onAction(1)
            }
            1 -> {
                val throttle = target as ClickThrottle
                val action = callback as Function0<*>
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Ignore clicks that arrive within the throttle interval
                if (elapsedRealtime - throttle.lastClickTime > throttle.interval) {
                    // Only accepted clicks update lastClickTime. With interval 500 and last 1000,
                    // a click at 1400 is dropped and one at 1600 runs.
                    throttle.lastClickTime = elapsedRealtime
                    action.invoke()
                }
            }
            else -> if ((target as ExoPlayer as z0_2).m1()) (callback as Function0<*>).invoke()
        }
    }
}
