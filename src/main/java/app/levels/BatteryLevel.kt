package app.levels

/**
 * The headset's battery level: SingleLevel for a one-piece device, DualLevel for left and right
 * earbuds, or Unknown before a level has been read.
 */
interface BatteryLevel {

    /** No level known yet. */
    object Unknown : BatteryLevel {
        override fun toString(): String = "Unknown"
    }
}

/** The Unknown battery level under the name some callers use. */
typealias UnknownLevel = BatteryLevel.Unknown
