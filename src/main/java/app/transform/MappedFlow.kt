package app.transform

import app.display.AvailableButton
import app.display.ExperienceSnapshot
import app.shortcut.ExtendedShortcutActionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shortcuts2.ShortcutsRepository

/**
 * The map steps of ShortcutsUseCase.combineShortcutFlows over [upstream], merged into one class;
 * [kind] picks the step and [owner] is what the step captured.
 * - 4: each bound headset id (null while none is bound) is paired with [owner], the repository's
 *   source of experiences and their shortcut actions, for the transformLatest step that follows.
 * - 10: each (headset id, experiences) becomes the headset's shortcuts as Pair(buttons, touch
 *   controls): the experiences that offer actions, and the shortcuts that [owner] (the
 *   ShortcutsRepository) maps from the headset's button map (none while no headset is bound).
 */
class MappedFlow(
    private val upstream: Flow<*>,
    private val owner: Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (kind) {
                4 -> collector.emit(value to owner)
                else -> collector.emit(loadDeviceShortcuts(value as Pair<*, *>))
            }
        }
    }

    private suspend fun loadDeviceShortcuts(value: Pair<*, *>): Pair<List<AvailableButton>, List<Any?>> {
        val deviceId = value.first as String?
        @Suppress("UNCHECKED_CAST")
        val experiences = value.second as List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel?>>
        // Experiences without actions offer nothing to assign.
        val buttons = experiences.mapNotNull { (experience, model) -> model?.let { experience to it } }
        val touchControls = if (deviceId == null) emptyList() else (owner as ShortcutsRepository).mapButtonsToShortcuts(buttons)
        return buttons to touchControls
    }
}
