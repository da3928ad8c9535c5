package com.rentenia.sdk.android.api.audio.data.transparency.requestProvider

import com.rentenia.sdk.android.transport.utils.bytesToHex

/** The bytes as hex pairs, for log lines. */
internal val ByteArray.hexByteArrayString: String
    get() = bytesToHex()
