/*
 * When invoked as a suspend call, turns the owner's store enabled flag on.
 */
package processing3

import app.headphone.volume.PresetProcessingTask

class SetFlagContinuation(
  private val owner: PresetProcessingTask
) {
  suspend operator fun invoke() = owner.store.enabled.set(true)

}
