// Stand-in for the Qualcomm GAIA client library (not served by any registry): which earbud a
// per-earbud value belongs to.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data

enum class EarbudPosition {
    LEFT,
    RIGHT
}
