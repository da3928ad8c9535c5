package com.rentenia.earbuds.presentation.scanning.scanning

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the scanning screen: [forceRescan] makes a returning screen scan again
 * from scratch, [fromNoDevices] tells that it was opened again from the no-headphones screen.
 * Both default to false.
 */
data class ScanningFragmentArgs(
    val forceRescan: Boolean = false,
    val fromNoDevices: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("forceRescan", forceRescan)
        putBoolean("fromNoDevices", fromNoDevices)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanningFragmentArgs {
            bundle.classLoader = ScanningFragmentArgs::class.java.classLoader
            return ScanningFragmentArgs(
                forceRescan = bundle.getBoolean("forceRescan", false),
                fromNoDevices = bundle.getBoolean("fromNoDevices", false),
            )
        }
    }
}
