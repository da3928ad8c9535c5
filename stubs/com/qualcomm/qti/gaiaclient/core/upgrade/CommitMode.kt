// Stand-in for the Qualcomm GAIA client library (not served by any registry): how the client
// answers the device's confirmation step of a firmware upgrade.
package com.qualcomm.qti.gaiaclient.core.upgrade

enum class CommitMode {
    /** Go on with the upgrade (the step asked for a plain confirmation). */
    CONFIRM,
    /** Commit the transferred image; the device switches to it. */
    INTERACTIVE_COMMIT,
    /** Give the upgrade up. */
    ABORT
}
