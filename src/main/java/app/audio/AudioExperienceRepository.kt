package app.audio

import app.display.ShortcutActionId
import kotlinx.coroutines.flow.Flow

/**
 * The audio experiences' shortcuts as the home-screen widget sees them: their state stream and
 * running one. Both go through the shortcuts host of the process (shortcuts.ShortcutsHost, held by
 * shortcuts.ExperienceHolder), which registers itself as [source] when it is created; until then
 * both calls fail with "Not initialized", as the host's own calls do before the shortcuts
 * experience is initialised. Going through [Source] keeps the app's start graph (ComponentProvider
 * bindings 78/79) apart from the shortcuts feature's classes.
 */
class AudioExperienceRepository {

    /** The shortcuts' state, as the experience host publishes it. */
    suspend fun observeState(): Flow<Any?> = requireSource().observeState()

    /** Runs the shortcut [shortcutId] in the experience host's scope, without waiting. */
    fun runShortcut(shortcutId: ShortcutActionId) = requireSource().runShortcut(shortcutId)

    /** What the shortcuts host offers the widget. */
    interface Source {
        suspend fun observeState(): Flow<Any?>

        fun runShortcut(shortcutId: ShortcutActionId)
    }

    companion object {
        /** The shortcuts host, set when it is created. */
        @Volatile
        @JvmStatic
        var source: Source? = null

        private fun requireSource(): Source =
            source ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }
}
