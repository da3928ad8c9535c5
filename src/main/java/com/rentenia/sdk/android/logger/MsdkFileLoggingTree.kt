/*
 * Supplies a file logging tree whose log file name carries the current date; other settings pass
 * straight to FileLoggingTree.
 */
package com.rentenia.sdk.android.logger

import java.io.File
import java.time.LocalDate
import java.util.concurrent.Executor

class MsdkFileLoggingTree(
    options: Int,
    cacheDir: File,
    executor: Executor,
) : FileLoggingTree(
    options,
    cacheDir,
    executor
) {
    /**
     * The date is read once, when the tree is constructed, so a tree kept past midnight keeps
     * writing to the earlier day's file.
     */
    override val filename: String = "msdk${LocalDate.now()}.log"
}
