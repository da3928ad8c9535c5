package app.audio

import app.display.ShortcutActionId
import shortcuts.ExperienceHolder

/**
 * The audio experiences' shortcuts as the home-screen widget sees them: their state stream and
 * running one. Both go through the process-wide experience host.
 */
class AudioExperienceRepository {

    /** The shortcuts' state, as the experience host publishes it. */
    suspend fun observeState() = ExperienceHolder.repository.observeState()

    /** Runs the shortcut [shortcutId] in the experience host's scope, without waiting. */
    fun runShortcut(shortcutId: ShortcutActionId) = ExperienceHolder.repository.runShortcut(shortcutId)
}
