/*
 * Display name and drawable resource id for one voice control command.
 */
package app.command

import androidx.annotation.DrawableRes

data class VoiceControlCommandResources(
    @JvmField val name: String,
    @DrawableRes
    @JvmField val icon: Int,
)
