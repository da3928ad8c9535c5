package app.command

import androidx.annotation.DrawableRes

data class VoiceControlCommandResources(
    val name: String,
    @DrawableRes
    val icon: Int,
)
