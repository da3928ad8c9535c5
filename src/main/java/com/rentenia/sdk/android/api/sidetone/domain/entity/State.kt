/*
 * Domain side-tone switch state; RPC maps ON to enabled true.
 */
package com.rentenia.sdk.android.api.sidetone.domain.entity

enum class State {
    ON, OFF
}
