/*
 * Holds the race command ids and a one-byte payload constant that the action-button request
 * provider passes to getRequest and parseResponse.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel

internal object RaceCommand {
    val setActionButtonId = byteArrayOf(0x03, 0x00)

    val getActionButtonId = byteArrayOf(0x07, 0x00)

    val injectInvokeCommandId = byteArrayOf(0x01, 0x11)

    val getActionButtonPayload = byteArrayOf(0x01)

    val getDefaultActionButtonId = byteArrayOf(0x15, 0x00)
}
