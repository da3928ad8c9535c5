package shortcuts.mapper

import app.coroutines.shortcuts.createShortcut
import app.display.AvailableButton
import app.shortcut.ShortcutProvider

/** A shortcut provider as an available button: the provider as an experience named [name], with its actions. */
fun toAvailableButton(function: ShortcutProvider, name: String): AvailableButton = function.createShortcut(name)
