package viewutils

import android.view.View
import profileroot.ClickGate
import profileroot.defaultClickThrottle

/** A click listener that ignores repeated clicks within [throttleMs]. */
fun View.setOnClickDefault(throttleMs: Long = defaultClickThrottle, onClick: (View) -> Unit) {
    setOnClickListener { if (ClickGate.accept(it, throttleMs)) onClick(it) }
}
