/*
 * Frame constants for the Opus decoder; FRAME_SIZE is passed to every decode call.
 */
@file:JvmName("DecoderKt")

package com.rentenia.sdk.android.utils.decoder.opus

import com.theeasiestway.opus.Constants

internal val BYTES_PER_FRAME = 640

internal val FRAME_SIZE = Constants.FrameSize._320()
