/*
 * Contract for anything exposing a read-only list of Command values.
 */
package com.rentenia.sdk.android.api.ui.domain.entity

interface UserAction {
    val commands: List<Command>
}
