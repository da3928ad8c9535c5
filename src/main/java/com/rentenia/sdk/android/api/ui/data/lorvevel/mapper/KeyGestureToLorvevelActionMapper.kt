/*
 * Turns a side, key and gesture into the Int code for that combination. Only the POWER key is
 * handled, and any unsupported side, key or gesture throws ApiException.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.exceptions.api.ApiException
import javax.inject.Inject

class KeyGestureToLorvevelActionMapper @Inject constructor() {

    /**
     * Dispatches on side, and any Side other than LEFT or RIGHT throws. Example: map(Side.RIGHT,
     * Key.POWER, Gesture.CLICK2) goes to parseRightSide and returns 0x04.
     */
    fun map(side: Side, key: Key, gesture: Gesture) =
            when (side) {
                Side.LEFT -> parseLeftSide(key, gesture)
                Side.RIGHT -> parseRightSide(key, gesture)
                else -> throw ApiException("Side not supported")
            }

    /**
     * The left-side codes are 0x01, 0x03, 0x07 and 0x05, and none of them equals a right-side
     * code, so apart from HOLD_UP the two sides never share a value.
     */
    private fun parseLeftSide(key: Key, gesture: Gesture) =
            when (key) {
                Key.POWER -> when (gesture) {
                    Gesture.CLICK -> 0x01
                    Gesture.CLICK2 -> 0x03
                    Gesture.CLICK3 -> 0x07
                    // HOLD_UP gives 0x00 on both sides, so this result alone does not reveal which
                    // side was used.
                    Gesture.HOLD_UP -> 0x00
                    Gesture.HOLD -> 0x05
                    else -> throw ApiException("Gesture not supported")
                }
                else -> throw ApiException("Key not supported")
            }

    private fun parseRightSide(key: Key, gesture: Gesture) =
            when (key) {
                Key.POWER -> when (gesture) {
                    Gesture.CLICK -> 0x02
                    Gesture.CLICK2 -> 0x04
                    Gesture.CLICK3 -> 0x08
                    Gesture.HOLD_UP -> 0x00
                    Gesture.HOLD -> 0x06
                    else -> throw ApiException("Gesture not supported")
                }
                else -> throw ApiException("Key not supported")
            }
}
