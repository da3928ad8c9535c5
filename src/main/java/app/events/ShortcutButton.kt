package app.events

import android.graphics.drawable.Drawable
import app.display.ShortcutActionId

/** A shortcut button: the action it runs, its label, its step's priority and its loaded icon. */
data class ShortcutButton(
    val action: ShortcutActionId,
    val label: String,
    val priority: Int,
    val icon: Drawable,
)
