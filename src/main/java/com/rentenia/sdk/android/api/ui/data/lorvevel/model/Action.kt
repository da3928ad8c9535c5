/*
 * Pairs a two-byte action code with a DeviceState and joins them into one payload through data.
 * The companion holds the action codes the mappers pick from, and equals and hashCode compare the
 * array by content, so two Actions built from equal bytes match.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.model

import androidx.annotation.VisibleForTesting

/**
 * The getter of action is private outside tests, so callers read the full payload through data.
 */
internal data class Action(
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val action: ByteArray,
    val state: DeviceState
) {
    companion object {
        /**
         * Each code is two bytes with a zero second byte; values above 0x7F need toByte() because
         * Kotlin bytes are signed.
         */
        val MEDIA_PREVIOUS_DATA = byteArrayOf(0x5b, 0x00)
        val MEDIA_NEXT_DATA = byteArrayOf(0x5a, 0x00)
        val MEDIA_VOLUME_UP_DATA = byteArrayOf(0x0a, 0x00)
        val MEDIA_VOLUME_DOWN_DATA = byteArrayOf(0x0b, 0x00)
        val MEDIA_PLAY_DATA = byteArrayOf(0x53, 0x00)
        val MEDIA_PLAY_TOGGLE_DATA = byteArrayOf(0x60, 0x00)
        val MEDIA_PAUSE_DATA = byteArrayOf(0x55, 0x00)
        val TELEPHONY_ACCEPT_DATA = byteArrayOf(0x3B, 0x00)
        val TELEPHONY_REJECT_DATA = byteArrayOf(0x38, 0x00)
        val TELEPHONY_ACCEPT_END_DATA = byteArrayOf(0x51, 0x00)
        val TELEPHONY_REJECT_END_DATA = byteArrayOf(0x52, 0x00)
        val TELEPHONY_END_DATA = byteArrayOf(0x3C, 0x00)
        val TELEPHONY_MUTE_TOGGLE_DATA = byteArrayOf(0x2D, 0x00)
        val AUDIO_ANC_TOGGLE_AT_TOGGLE_DATA = byteArrayOf(0x94.toByte(), 0x00)
        val AUDIO_AT_ON_DATA = byteArrayOf(0x8B.toByte(), 0x00)
        val AUDIO_ANC_ON_DATA = byteArrayOf(0x96.toByte(), 0x00)
        val AUDIO_ANC_OFF_AT_OFF_DATA = byteArrayOf(0x97.toByte(), 0x00)
        val SPOTIFY_DATA = byteArrayOf(0xbe.toByte(), 0x00)
        val ASSISTANT_DATA = byteArrayOf(0x33, 0x00)
        val HID_KEY_UP_DATA = byteArrayOf(0xbf.toByte(), 0x00)
        val HID_KEY_DOWN_DATA = byteArrayOf(0xc0.toByte(), 0x00)
        val HID_KEY_CENTER_DATA = byteArrayOf(0xc1.toByte(), 0x00)
        /**
         * Same array instance as HID_KEY_DOWN_DATA, not a separate copy.
         */
        val HID_TAKE_PHOTO_DATA = HID_KEY_DOWN_DATA
        val BOS_SOUND_ENTER_DATA = byteArrayOf(0xc2.toByte(), 0x00)
        val BOS_SOUND_ACCEPT_DATA = byteArrayOf(0xc3.toByte(), 0x00)
        val BOS_SOUND_REJECT_DATA = byteArrayOf(0xc4.toByte(), 0x00)
        val NO_ACTION_DATA = byteArrayOf(0x00, 0x00)
    }

    /**
     * Builds a new array on each call: MEDIA_NEXT_DATA with CONNECTED gives 5A 00 08 00 00 00, six
     * bytes.
     */
    val data: ByteArray get() = action + state.getData()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Action

        // A content check is needed because the data class default would compare the arrays by
        // reference.
        if (!action.contentEquals(other.action)) return false
        // DeviceState defines no equals, so this compares by identity and states match only when
        // both are the same companion instance.
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.contentHashCode()
        result = 31 * result + state.hashCode()
        return result
    }
}
