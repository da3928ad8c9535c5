/*
 * Enumerates five info categories: configuration, key, gesture, event and action.
 */
package com.rentenia.sdk.android.api.ui.domain.entity

enum class InfoType {
    CONFIG,
    KEY,
    GESTURE,
    EVENT,
    ACTION
}
