package com.rentenia.sdk.android.logger

import com.galvozo.log.Logger

class GalvozoLoggingTree(options: Int) : DefaultLoggingTree(options) {
    // The most verbose level flag set in the options wins.
    private fun getLogLevel(options: Int): Int {
        // Results 2..6 equal Log.VERBOSE..Log.ERROR, one higher than the Lorvevel mapping.
        return if (options and 0x100 != 0)
            2
        else if (options and 0x40 != 0)
            3
        else if (options and 0x10 != 0)
            4
        else if (options and 0x20 != 0)
            5
        else if (options and 0x80 != 0)
            6
        else
            Int.MAX_VALUE
    }

    init {
        Logger.setLogLevel(getLogLevel(options))
    }

    override val acceptedThirdPartyTags = setOf(Logger.COMMON_TAG)
}
