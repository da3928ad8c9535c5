package com.rentenia.feature.equalizer.domain

import Pw.E0_2
import android.content.Context
import androidx.fragment.app.D_2
import androidx.fragment.app.Z_2
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback

/**
 * Entry point for the equalizer experience.
 */
interface Api {
    val isSupported: Boolean
    val isInitialized: E0_2
    val shortcutActions: List<ShortcutActionModel>

    @Throws(ExperienceNotPurchasedException::class)
    suspend fun getUi(): D_2?

    @Throws(ExperienceNotHardwareSupportedException::class)
    suspend fun initialize(context: Context)

    /**
     * Launching throws when the experience is not purchased.
     */
    @Throws(ExperienceNotPurchasedException::class)
    suspend fun launch(activity: Z_2)

    fun close()

    fun release()

    fun triggerShortcutAction(id: String, callback: ShortcutCallback)

    fun setBridaNix(equalizerScreenFragment: D_2)

    fun showBridaNix()

    fun hideBridaNix()
}
