package connection

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Timeouts of the Galvozo device requests (Kotlin form of the former Java holder, whose long field
 * could not carry a kotlin.time Duration to its Kotlin readers).
 */
object TimeoutConstants {
    /** 10 seconds. */
    val timeout: Duration = 10.seconds
}
