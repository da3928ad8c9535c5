package app.settings.ui2

import app.touch.TouchCommand

/** A command the assign screen shows greyed out (not available on this headset). */
data class TouchActionDisabledDisplayData(val command: TouchCommand)

/** A command the assign screen shows behind an upgrade (needs a purchase). */
data class TouchActionUpgradeDisplayData(val command: TouchCommand)
