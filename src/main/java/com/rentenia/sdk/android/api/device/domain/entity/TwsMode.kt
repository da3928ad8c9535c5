/*
 * Separates single from paired operation; no other mode is listed here.
 */
package com.rentenia.sdk.android.api.device.domain.entity

enum class TwsMode {
    SINGLE,
    PAIR
}
