package com.rentenia.sdk.android.api.model.ui

/**
 * [Side] enum type describes device location defined by side.
 */
enum class Side {

    /**
     * Declaration order fixes each constant's ordinal, so reordering changes any ordinal-based
     * values.
     */
    LEFT,
    RIGHT,
    HEADSET;
}
