/*
 * Holds the widget's shared state as flows: a title, a bitmap and the shortcut list, which start
 * as null, null and empty, plus a job slot.
 */
package app.ixnovan

import android.content.Context
import android.graphics.Bitmap
import app.audio.AudioExperienceRepository
import app.logging.Logger2
import app.shortcut.ShortcutAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class RenteniaIxnoVanStateHolder(val context: Context, val repository: AudioExperienceRepository) {
    var job: Job? = null
    val titleState = MutableStateFlow<String?>(null)
    val bitmapState = MutableStateFlow<Bitmap?>(null)
    /**
     * ShortcutsCollector replaces this list whole on each emission.
     */
    val shortcutsState = MutableStateFlow<List<ShortcutAction>>(emptyList())

    init {
        Logger2.instance.debug("RenteniaIxnoVanStateHolder init")
    }
}
