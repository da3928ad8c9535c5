/*
 * Immutable snapshot of the left and right config flags plus lists of events, keys, gestures,
 * commands and keywords, where every field defaults to false or an empty list.
 */
package com.rentenia.sdk.android.api.ui.domain.entity

data class Info(
    val leftConfig: Boolean = false,
    val rightConfig: Boolean = false,
    val events: List<Event> = listOf(),
    val keys: List<Key> = listOf(),
    val gestures: List<Gesture> = listOf(),
    val commands: List<Command> = listOf(),
    val keywords: List<Keyword> = listOf()
)
