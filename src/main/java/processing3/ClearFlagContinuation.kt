/*
 * When invoked as a suspend call, turns the owner's store enabled flag off.
 */
package processing3

import app.headphone.volume.PresetProcessingTask

class ClearFlagContinuation(
  private val owner: PresetProcessingTask
) {
  suspend operator fun invoke() = owner.store.enabled.set(false)

}
