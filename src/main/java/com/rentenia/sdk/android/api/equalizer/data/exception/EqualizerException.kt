/*
 * Equalizer-specific error type that only carries a message passed to MsdkException.
 */
package com.rentenia.sdk.android.api.equalizer.data.exception

import com.rentenia.sdk.android.exceptions.MsdkException

class EqualizerException(msg: String) : MsdkException(msg)
