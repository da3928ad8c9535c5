/*
 * Logs each wake-word item it receives and passes it to the audio model's wakeWordHandler as a
 * global event selection.
 */
package app.audio6

import app.logging.Logger2
import app.command.model.LabeledItem
import kotlinx.coroutines.flow.FlowCollector

internal class WakeWordCollector(
    private val audioModel: AudioModel,
) : FlowCollector<LabeledItem> {
    override suspend fun emit(value: LabeledItem) {
        Logger2.instance.info("AAK | AudioModel | Received wake word: $value")
        audioModel.wakeWordHandler.handleGlobalEventSelection(value)
    }
}
