/*
 * Two-valued on/off state; neither constant carries any extra data.
 */
package com.rentenia.sdk.android.api.device.domain.entity

enum class State {
    ON, OFF
}
