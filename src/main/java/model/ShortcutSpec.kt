package model

/** A shortcut offered in the shortcut row: its [title] and its [order] in the row (lowest first). */
data class ShortcutSpec(val title: String, val order: Int)
