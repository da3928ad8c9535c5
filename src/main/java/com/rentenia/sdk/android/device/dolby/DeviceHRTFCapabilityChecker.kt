/*
 * Decides whether this phone can do HRTF processing itself: a phone whose manufacturer is "google"
 * and whose model contains "pixel" is ruled out, and any other phone qualifies only if the
 * platform codec list has a decoder for AC-4 or E-AC-3 audio.
 */
package com.rentenia.sdk.android.device.dolby

import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import androidx.annotation.VisibleForTesting
import java.util.Locale

internal object DeviceHRTFCapabilityChecker {

    private fun isDolbyDecoderAvailable(): Boolean {
        // ALL_CODECS lists every codec, not just the regular set, and the loop returns true at the
        // first decoder supporting either type.
        val codecInfoList = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
        codecInfoList.forEach { codecInfo ->
            if (!codecInfo.isEncoder) {
                val supportedTypes = codecInfo.supportedTypes
                if (supportedTypes.any {
                        it == MediaFormat.MIMETYPE_AUDIO_AC4 || it == MediaFormat.MIMETYPE_AUDIO_EAC3
                    }) {
                    return true
                }
            }
        }
        return false
    }

    fun isDeviceHRTFCapable(): Boolean {
        return when {
            // The model check runs first, so matching phones never query the codec list.
            isPixelDevice() -> false
            else -> isDolbyDecoderAvailable()
        }
    }

    @VisibleForTesting
    fun isPixelDevice(
        manufacturer: String = Build.MANUFACTURER,
        model: String = Build.MODEL
    ): Boolean {
        // Case is ignored under a fixed locale, and the model test is a substring match, so
        // "PIXEL" anywhere in the model name counts.
        return manufacturer.lowercase(Locale.US) == "google" && model.lowercase(Locale.US).contains("pixel")
    }
}
