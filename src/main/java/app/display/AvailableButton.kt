package app.display

import app.shortcut.ExtendedShortcutActionModel

/** A button the shortcuts screen offers: the experience and the shortcut action it exposes. */
typealias AvailableButton = Pair<ExperienceSnapshot, ExtendedShortcutActionModel>
