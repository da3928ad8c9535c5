/*
 * Performs the same param load on the owner's store as LoadContinuation.
 */
package processing3

import app.headphone.volume.PresetProcessingTask

class ReloadContinuation(
  private val owner: PresetProcessingTask
) {
  suspend operator fun invoke() = owner.store.param.load()

}
