/*
 * Models the messages exchanged with the assistant cloud service as Moshi-generated JSON types
 * under one sealed interface. Each subtype fixes its channel through a transient constructor
 * default, so the channel is never read from or written to JSON. Config and Banner can turn
 * themselves into the LunaConfig and LunaBannerMessage types.
 */
package com.rentenia.feature.luna.domain.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.assistant3.LunaBannerMessage
import app.assistant3.LunaConfig

@Keep
sealed interface CloudMessage {
    /**
     * Each subtype sets this with a default value; because every override is transient, Moshi
     * skips it and a parsed message always reports its subtype's channel.
     */
    val channel: CloudMessageChannel

    @Keep
    @JsonClass(generateAdapter = true)
    data class Login(
        @Json(name = "status") val status: String,
        @Json(name = "session") val session: String?,
        @Json(name = "version") val version: String?,
        @Json(name = "config") val config: LoginConfig?,
        @Json(name = "subject") val subject: LoginSubject?,
        @Transient override val channel: CloudMessageChannel = CloudMessageChannel.LOGIN,
    ) : CloudMessage

    @Keep
    @JsonClass(generateAdapter = true)
    data class Config(
        @Json(name = "systemPromptId") val systemPromptId: String?,
        @Json(name = "ttsEnabled") val ttsEnabled: Boolean?,
        @Json(name = "sttEnabled") val sttEnabled: Boolean?,
        @Json(name = "formattingOptions") val formattingOptions: LunaFormattingOptions?,
        @Transient override val channel: CloudMessageChannel = CloudMessageChannel.CONFIG,
    ) : CloudMessage {
        /**
         * Arguments are passed by position in the order systemPromptId, formattingOptions,
         * ttsEnabled, so they must match LunaConfig's constructor; sttEnabled is not carried over.
         */
        fun toLunaConfig(): LunaConfig = LunaConfig(
            this.systemPromptId,
            this.formattingOptions,
            this.ttsEnabled,
        )
    }

    /**
     * The Kotlin property text maps to the JSON key "prompt"; both fields are nullable, so either
     * key may be missing.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "prompt") val text: String?,
        @Json(name = "utterance") val utterance: String?,
        @Transient override val channel: CloudMessageChannel = CloudMessageChannel.REQUEST,
    ) : CloudMessage

    /**
     * Because chunk defaults to an empty string and isComplete to false, a payload missing those
     * keys still parses; session has no default and is nullable.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "chunk") val text: String = "",
        @Json(name = "isComplete") val isComplete: Boolean = false,
        @Json(name = "session") val session: String?,
        @Transient override val channel: CloudMessageChannel = CloudMessageChannel.RESPONSE,
    ) : CloudMessage

    @Keep
    @JsonClass(generateAdapter = true)
    data class Function(
        @Json(name = "name") val name: String,
        @Json(name = "args") val args: String,
        @Transient override val channel: CloudMessageChannel = CloudMessageChannel.FUNCTION,
    ) : CloudMessage

    /**
     * The fixed key may be absent; it then stays null.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class State(
        @Json(name = "status") val status: String,
        @Json(name = "fixed") val fixed: Boolean? = null,
        @Transient override val channel: CloudMessageChannel = CloudMessageChannel.STATE,
    ) : CloudMessage

    @Keep
    @JsonClass(generateAdapter = true)
    data class Banner(
        @Json(name = "title") val title: String,
        @Json(name = "message") val message: String,
        @Transient override val channel: CloudMessageChannel = CloudMessageChannel.BANNER,
    ) : CloudMessage {
        /**
         * Title and message are passed by position in that order.
         */
        fun toLunaBannerMessage(): LunaBannerMessage = LunaBannerMessage(
            this.title,
            this.message,
        )
    }

    /**
     * Either context object may be null when its key is missing.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class AgentConfig(
        @Json(name = "context") val context: AgentContextConfig?,
        @Json(name = "patchContext") val patchContext: AgentContextConfig?,
        @Transient override val channel: CloudMessageChannel = CloudMessageChannel.AGENT_CONFIG,
    ) : CloudMessage

    /**
     * Has no JSON fields and is a plain class, so two instances are never equal to each other.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    class Unknown : CloudMessage {
        @Transient
        override val channel: CloudMessageChannel = CloudMessageChannel.UNKNOWN
    }
}
