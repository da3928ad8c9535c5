/*
 * Declares the contract of the equalizer feature: a support check, an observable initialization
 * flag, shortcut actions to list and trigger, and suspend calls that initialize with a Context,
 * build the screen Fragment or launch it through a FragmentManager.
 */
package com.rentenia.feature.equalizer.domain

import kotlinx.coroutines.flow.StateFlow
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback

interface Api {
    fun isSupported(): Boolean
    val isInitialized: StateFlow<Boolean>
    fun getShortcutActions(): List<ShortcutActionModel>

    @Throws(ExperienceNotPurchasedException::class)
    suspend fun getUi(): Fragment?

    @Throws(ExperienceNotHardwareSupportedException::class)
    suspend fun initialize(context: Context)

    @Throws(ExperienceNotPurchasedException::class)
    suspend fun launch(fragmentManager: FragmentManager)

    fun close()

    fun release()

    fun triggerShortcutAction(id: String, callback: ShortcutCallback)

    fun setBridaNix(equalizerScreenFragment: Fragment)

    fun showBridaNix()

    fun hideBridaNix()
}
