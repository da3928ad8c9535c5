package app.coroutines.converters

import app.display.ButtonDestinationShortcut
import app.shortcut.ShortcutType

/**
 * The stored forms of a touch-control row (touchControlsShortcuts), the ones
 * ShortcutsRepository.toShortcut parses back.
 */

/** The button gesture column: "<button>-<gesture>". */
fun gestureToDbValue(gesture: ButtonDestinationShortcut): String = gesture.format()

/** The sub-category column: "call", "general", ... */
fun sideToDbValue(side: ShortcutType): String = side.typeName()
