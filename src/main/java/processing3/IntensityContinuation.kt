/*
 * When invoked, sets the owner's store intensity to the default Intensity value, converted to
 * Double.
 */
package processing3

import app.headphone.volume.PresetProcessingTask
import io.mimi.sdk.core.model.processing.ProcessingParameterV1

class IntensityContinuation(
  private val owner: PresetProcessingTask
) {
  suspend operator fun invoke() = owner.store.intensity.set(ProcessingParameterV1.Intensity.DEFAULT.value.toDouble())

}
