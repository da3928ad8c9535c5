/*
 * When invoked, clears the owner's store param by setting it to null.
 */
package processing3

import app.headphone.volume.PresetProcessingTask

class ResetContinuation(
  private val owner: PresetProcessingTask
) {
  suspend operator fun invoke() = owner.store.param.set(null)

}
