package app.fota4

import android.os.Parcelable

/**
 * What started a firmware update and how the headset restarts after it: an immediate or delayed
 * restart, or a voice-language update. Passed to the FOTA screen as a parcelable argument.
 */
sealed interface VoiceLanguageSource : Parcelable
