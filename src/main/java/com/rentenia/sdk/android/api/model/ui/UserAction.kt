/*
 * Models user input events as a sealed hierarchy in which each variant carries the side and
 * command it maps to. The one exception is the wake-word variant, whose getters always throw
 * MsdkException, so generic callers must check the type or catch.
 */
package com.rentenia.sdk.android.api.model.ui

import com.rentenia.sdk.android.exceptions.MsdkException

sealed interface UserAction {
    @get:Throws(MsdkException::class)
    val side: Side

    @get:Throws(MsdkException::class)
    val command: Command

    /**
     * This is the only variant without its own side or command, and its wake word may be null.
     */
    data class WakeWordAction(
        val wakeWord: String? = null
    ) : UserAction {
        @get:Throws(MsdkException::class)
        override val side: Side
            get() = throw MsdkException("Side is not supported by wake word")

        @get:Throws(MsdkException::class)
        override val command: Command
            get() = throw MsdkException("Command is not supported by wake word")
    }

    data class HeadGestureAction(
        override val side: Side,
        val event: Event,
        override val command: Command = Command.UNASSIGNED
    ) : UserAction

    data class ButtonAction(
        override val side: Side,
        val key: Key,
        val gesture: Gesture,
        override val command: Command = Command.UNASSIGNED
    ) : UserAction

    data class KeywordAction(
        override val side: Side,
        val keyword: Keyword,
        override val command: Command = Command.UNASSIGNED
    ) : UserAction
}
