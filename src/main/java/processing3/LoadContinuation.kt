/*
 * When invoked, suspends while the owner's store param is loaded.
 */
package processing3

import app.headphone.volume.PresetProcessingTask

class LoadContinuation(
  private val owner: PresetProcessingTask
) {
  suspend operator fun invoke() = owner.store.param.load()

}
