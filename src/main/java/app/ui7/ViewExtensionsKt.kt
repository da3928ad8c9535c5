/*
 * Holds view click helpers and a password rule. setOnClickDefault delegates to setOnClickWith,
 * which wraps the action in a ThrottledClickListener using the given guard.
 */
package app.ui7

import android.view.View
import app.throttle.ClickThrottle as ClickGuard
import app.listeners.ActionClickListener
import app.ui2.ThrottledClickListener
import java.util.regex.Pattern

// At least eight characters containing a digit, a lowercase and an uppercase letter
val PASSWORD_PATTERN: Pattern = Pattern.compile(
    "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,})"
)

fun View.setOnClick(listener: (() -> Unit)?) {
    setOnClickListener(ActionClickListener(listener, 24))
}

fun View.setOnClickWith(clickStrategy: ClickGuard?, action: () -> Unit) {
    setOnClickListener(ThrottledClickListener(clickStrategy, action))
}

fun View.setOnClickDefault(action: () -> Unit) {
    // Each call creates a new guard, so views set up this way share no throttling state.
    setOnClickWith(ClickGuard(), action)
}
