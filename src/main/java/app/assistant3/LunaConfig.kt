/*
 * Luna settings where every field is nullable and sttEnabled defaults to null.
 */
package app.assistant3

import com.rentenia.feature.luna.domain.dto.LunaFormattingOptions

data class LunaConfig(
    val systemPromptId: String?,
    val formattingOptions: LunaFormattingOptions?,
    val ttsEnabled: Boolean?,
    val sttEnabled: Boolean? = null
)
