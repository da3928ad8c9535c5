package app.audio7

import kotlinx.coroutines.delay

/**
 * Utility class that runs an operation after a fixed delay.
 */
class DelayedAction(
  private val repository: Any?,
  private val block: suspend () -> Unit
) {
  /**
   * Waits 800 ms before running block. Cancelling the calling coroutine during the wait skips
   * block entirely.
   */
  suspend fun run() {
    delay(800)
    block()
  }
}
