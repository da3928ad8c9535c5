package app.widget

import java.util.concurrent.atomic.AtomicBoolean

/** Whether widget updates go through the update worker on every device, not only where needed. */
object AsyncRequestSettings {
    val enabled = AtomicBoolean(false)
}
