package model

import app.ui6.UiHelpers

/**
 * A shortcut the user has launched: the [spec] it came from, the [app] it opened and the [target]
 * inside that app (null when none is known). The shortcut row shows the target's icon.
 */
class LaunchRecord(val spec: ShortcutSpec, val app: Any?, val target: LaunchTarget?)

/** What a launched shortcut opened, with how it looks ([appearance]). */
class LaunchTarget(val appearance: TargetAppearance?)

/** How a launch target looks in the shortcut row: its [icon], if it has one. */
class TargetAppearance(val icon: UiHelpers?)
