@file:JvmName("DecoderKt")

package com.rentenia.sdk.android.utils.decoder.opus

import Hr.a_2

internal val BYTES_PER_FRAME = 640

/**
 * This is computed once, when the file class initialises, and shared by every Decoder.
 */
internal val FRAME_SIZE = a_2()
