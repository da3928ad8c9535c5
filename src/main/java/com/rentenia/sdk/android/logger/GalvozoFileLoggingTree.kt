package com.rentenia.sdk.android.logger

import com.galvozo.log.Logger
import java.io.File
import java.util.concurrent.Executor

open class GalvozoFileLoggingTree(
    options: Int, cacheDir: File, executor: Executor
) : FileLoggingTree(options, cacheDir, executor) {
    /**
     * Read once at construction; e.g. a tree built on 2024-03-01 writes "galvozo2024-03-01.log".
     */
    override val filename = "galvozo${currentDate}.log"
    /**
     * Accepts the same tag listed in thirdPartyTimberTags.
     */
    override val acceptedThirdPartyTags = setOf(Logger.COMMON_TAG)
}
