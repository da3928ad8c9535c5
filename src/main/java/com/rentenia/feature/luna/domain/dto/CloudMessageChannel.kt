package com.rentenia.feature.luna.domain.dto

import androidx.annotation.Keep

@Keep
enum class CloudMessageChannel(val channel: String) {
    STATE("state"),
    LOGIN("login"),
    REQUEST("request"),
    RESPONSE("response"),
    /**
     * The wire name "fn" differs from the constant name.
     */
    FUNCTION("fn"),
    BANNER("banner"),
    CONFIG("config"),
    AGENT_CONFIG("agent"),
    /**
     * The empty wire name matches what ChannelEnumAdapter writes for a null channel.
     */
    UNKNOWN("");

    companion object {
        // Lookup from wire name to channel; UNKNOWN is left out so it serves only as the fallback
        @JvmField
        val map = entries.filter { it != UNKNOWN }.associateBy { it.channel }
    }
}
