package app.audio

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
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
class AudioExperienceRepository @JvmOverloads constructor(private val context: Context? = null) {

    /**
     * The picture of the device whose image key is [key]: the drawable `earbuds_` plus the key in
     * lower case with other characters than letters and digits turned into `_` (the naming of
     * app.device.session.EarbudsImageProvider). No context, an empty key or no such drawable: null.
     */
    fun getDeviceImage(key: String): Drawable? {
        val ctx = context ?: return null
        val name = key.lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
        if (name.isEmpty()) return null
        val id = ctx.resources.getIdentifier("earbuds_$name", "drawable", ctx.packageName)
        return if (id == 0) null else ContextCompat.getDrawable(ctx, id)
    }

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
