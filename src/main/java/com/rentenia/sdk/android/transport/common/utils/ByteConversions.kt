package com.rentenia.sdk.android.transport.common.utils

/** The byte read as an unsigned value, 0..255. */
internal fun Byte.toUnsignedInt(): Int = toInt() and 0xff
