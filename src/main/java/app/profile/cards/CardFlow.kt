package app.profile.cards

import app.audio6.AudioModel
import app.command.model.LabeledItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow step over [upstream] with its [owner], by [kind]. Kind 8 (app.audio6.VoiceControlInitializer,
 * the wake-word stream): passes on only the detected items that name one of the owner audio model's
 * manifest wake words (by identifier or phrase); nothing passes while no manifest is loaded.
 */
class CardFlow(private val upstream: Flow<*>, private val owner: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        check(kind == 8) { "CardFlow kind $kind" }
        val model = owner as AudioModel
        upstream.collect { value ->
            val item = value as LabeledItem
            val wakeWords = model.loadedManifest?.wakeWords.orEmpty()
            if (wakeWords.any { it.identifier == item.label || it.phrase == item.label }) {
                collector.emit(item)
            }
        }
    }
}
