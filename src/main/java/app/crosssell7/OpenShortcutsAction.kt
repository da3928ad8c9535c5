/*
 * Opens the shortcuts screen for one experience on behalf of an ExperienceEventsHandler, and runs
 * as a suspend function of a coroutine scope.
 */
package app.crosssell7

import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import shortcuts.ExperienceHolder

internal class OpenShortcutsAction(
    val handler: ExperienceEventsHandler,
    val experienceId: String,
) : suspend (CoroutineScope) -> Unit {

    /** The form ExperienceEventsCollector builds it in (handler, id, continuation slot): the slot is unused. */
    constructor(handler: ExperienceEventsHandler, experienceId: String, continuation: Continuation<*>?) :
        this(handler, experienceId)

    override suspend operator fun invoke(scope: CoroutineScope) {
        Logger.debug("ExperienceEventsHandler | ${handler.plugin?.id()}) | open shortcuts.")

        // The plugin serves only as a guard, so a null plugin or a null fragment ends the action
        // with nothing shown.
        handler.plugin ?: return

        (handler.experienceFragment ?: return).also {
            run {
                // The selection's experience id is written first, then the shortcuts fragment is
                // shown in the experience fragment's parent manager.
                ExperienceHolder.repository.also { shortcuts ->
                    shortcuts.requireViewModel().selection.experienceId = experienceId

                    shortcuts.showShortcutsFragment(it.parentFragmentManager)
                }
            }
        }
    }
}
