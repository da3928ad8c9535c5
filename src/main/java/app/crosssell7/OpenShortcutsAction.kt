package app.crosssell7

import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import shortcuts.ExperienceHolder

/**
 * Coroutine block that opens shortcuts for experienceId; it does nothing when the handler has no
 * plugin or fragment.
 */
internal class OpenShortcutsAction(
    val handler: ExperienceEventsHandler,
    val experienceId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        Logger.debug("ExperienceEventsHandler | ${handler.plugin?.id()}) | open shortcuts.")

        handler.plugin ?: return

        (handler.experienceFragment ?: return).also {
            run {
                ExperienceHolder.repository.also { shortcuts ->
                    shortcuts.requireViewModel().selection.experienceId = experienceId

                    // The selection is set before the fragment is shown, so it opens with
                    // experienceId selected.
                    shortcuts.showShortcutsFragment(it.parentFragmentManager)
                }
            }
        }
    }
}
