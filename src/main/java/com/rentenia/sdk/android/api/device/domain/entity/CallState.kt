/*
 * The five call states, including UNKNOWN, emitted by the call state data provider.
 */
package com.rentenia.sdk.android.api.device.domain.entity

enum class CallState {

    INCOMING, STREAMING, IDLE, ACTIVE, UNKNOWN
}
