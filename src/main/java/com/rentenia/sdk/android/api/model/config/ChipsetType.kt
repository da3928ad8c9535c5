/*
 * Enumerates chipset identifiers; UNKNOWN is declared first, so its ordinal is 0.
 */
package com.rentenia.sdk.android.api.model.config

enum class ChipsetType {
    UNKNOWN,
    AB155X,
    AB1562,
    AB1565,
    AB1568,
    AB1585,
    AB1595,
    WQ7033,
    QCC5181,
    QCC3084,
    QCC3091,
    QCC3095,
    JL7016,
    AB1577,
    JL7006,
    JL7018,
    JL7096,
    BT897X,
    JL7106,
    JL7103,
}
