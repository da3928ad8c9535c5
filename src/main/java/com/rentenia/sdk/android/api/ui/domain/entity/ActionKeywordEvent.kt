package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * Commands bound to a voice keyword of one side.
 */
data class ActionKeywordEvent(
    val side: Side,
    val keyword: Keyword,
    override val commands: List<Command>
) : UserAction
