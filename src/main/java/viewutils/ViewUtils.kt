package viewutils

import android.view.View
import profileroot.ClickGate
import profileroot.defaultClickThrottle

/** A click listener that ignores repeated clicks within [throttleMs]. */
fun View.setOnClickDefault(throttleMs: Long = defaultClickThrottle, onClick: (View) -> Unit) {
    setOnClickListener { if (ClickGate.accept(it, throttleMs)) onClick(it) }
}

/** A click listener (repeated clicks within the default throttle time are ignored) that runs [action]. */
fun View.setOnClickWith(action: () -> Unit) {
    setOnClickDefault { action() }
}
