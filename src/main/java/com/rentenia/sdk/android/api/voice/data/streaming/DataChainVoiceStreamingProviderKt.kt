/*
 * Handle key passed to the data chain for Opus and PCM observation.
 */
@file:JvmName("DataChainVoiceStreamingProviderKt")

package com.rentenia.sdk.android.api.voice.data.streaming

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal const val HANDLE = "VoiceControlDataChainImpl\$startStream\$2@1"
