package views

import android.view.View
import profileroot.ClickGate
import profileroot.defaultClickThrottle

/** The view with [id] among this view and its descendants, or null. */
@JvmName("findDescendantViewOf")
fun <T : View> View.findDescendantView(id: Int): T? = findViewById(id)

/** The view with [id] among [root] and its descendants, or null. */
fun <T : View> findDescendantView(root: View, id: Int): T? = root.findViewById(id)

/** A click listener that ignores repeated clicks within [throttleMs]. */
fun View.setOnClickDefault(throttleMs: Long = defaultClickThrottle, onClick: () -> Unit) {
    setOnClickListener { if (ClickGate.accept(it, throttleMs)) onClick() }
}
