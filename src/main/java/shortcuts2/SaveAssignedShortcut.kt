/*
 * Persists one shortcut assignment for a device, choosing where to store it by the assignment's
 * subtype. Hot word and raw display position assignments are written straight to their DAOs with
 * the binding's shortcut id and title. Action source assignments go to TriggerShortcut on the
 * repository's dispatcher, which sends a button command and then stores a touch control entity.
 */
package shortcuts2

import app.display.ActionSource
import app.display.DeepLinkRequest as HotWordAssignment
import app.display.PositionDisplayView as RawPhoneDisplayTrigger
import app.display.ShortcutAssignment
import app.display.ShortcutBindingOption
import app.dispatchers.DefaultCoroutineDispatchers
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity
import kotlinx.coroutines.withContext

internal class SaveAssignedShortcut(
    private val assignment: ShortcutAssignment,
    private val repository: ShortcutsRepository,
    private val binding: ShortcutBindingOption,
    private val deviceId: String,
) {

    suspend operator fun invoke() {

        // An assignment that matches none of the three branches saves nothing.
        when (val kind = assignment) {
            is HotWordAssignment -> {
                val hotWord = kind.selectedHotWord
                repository.hotWordsDao.insertHotWordsEntityInDb(
                    AssignedShortcutEntity.HotWordsEntity(
                        hotWord.id,
                        hotWord.name,
                        deviceId,
                        binding.shortcutId,
                        binding.title
                    )
                )
            }

            is RawPhoneDisplayTrigger -> {
                // The display view entity stores the position but no hot word id or name.
                repository.displayViewDao.insertUnpositionedDisplayView(
                    AssignedShortcutEntity.DisplayViewEntity(
                        kind.position,
                        deviceId,
                        binding.shortcutId,
                        binding.title
                    )
                )
            }

            is ActionSource -> {
                // Only this branch switches dispatcher; the call suspends until TriggerShortcut
                // has sent its command and inserted its entity.
                withContext((repository.dispatchers as DefaultCoroutineDispatchers).dispatcher) {
                    TriggerShortcut(
                        repository = repository,
                        trigger = kind,
                        deviceId = deviceId,
                        shortcutId = binding.shortcutId,
                        label = binding.title,
                    )()
                }
            }
        }
    }
}
