package profileroot

import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Clicks on one view closer together than this are dropped (ms). */
const val defaultClickThrottle: Long = 500L

/** Runs [block] in the view's lifecycle while it is at least in [state], restarting it each time. */
fun Fragment.launchWhenLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(state, block)
    }

/** Screens of the profile root. */
interface ProfileScreen

/** The profile details (onboarding) screen. */
object ProfileDetailScreen : ProfileScreen

/** The personalised profile screen; [popIntroduction] drops the introduction from the back stack. */
data class ProfileIntroScreen(val popIntroduction: Boolean) : ProfileScreen

/** Click throttling shared by the click helpers: true when a click now is far enough from the last. */
object ClickGate {
    private val lastClicks = java.util.WeakHashMap<android.view.View, Long>()

    @Synchronized
    fun accept(view: android.view.View, throttleMs: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[view]
        if (last != null && now - last < throttleMs) return false
        lastClicks[view] = now
        return true
    }
}
