package com.rentenia.sdk.android.api.model.config

/**
 * Which part of a byte holds a value: its high four bits, its low four bits or all of it.
 */
enum class Nibble {
    HIGH,
    LOW,
    ALL
}
