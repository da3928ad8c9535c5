/*
 * Forwards the player's end and error events to the two suppliers; every kind value calls the same
 * supplier.
 */
package app.lifecycle

import androidx.media3.common.PlaybackException
import app.adapter.PlayerListener
import app.function.Supplier

class PlayerCallbacks(
  val onCompletion: Supplier<Unit>,
  val onFailure: Supplier<Unit>,
  val kind: Int
) : PlayerListener {
  override fun onEnded() {
    when (kind) {
      0 -> onCompletion.invoke()
      else -> onCompletion.invoke()
    }
  }

  override fun onPlayerError(error: PlaybackException) {
    when (kind) {
      0 -> onFailure.invoke()
      else -> onFailure.invoke()
    }
  }
}
