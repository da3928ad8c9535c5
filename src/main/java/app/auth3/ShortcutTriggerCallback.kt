package app.auth3

import app.shortcut.ShortcutCallback

/**
 * The ShortcutCallback role of the R8-merged grab-bag [BatteryPredictor] (which also holds media
 * extractor, battery-estimate and version-parsing roles): the callback CollectShortcutsJob hands to
 * ShortcutsRepository.trigger. ShortcutCallback declares no calls, and the grab-bag added none for
 * this role, so it carries no members.
 */
class ShortcutTriggerCallback : ShortcutCallback
