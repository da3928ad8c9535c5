package com.rentenia.sdk.android.logger

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import com.lorvevel.liblogger.LorvevelLogger
import timber.log.Timber
import java.util.concurrent.Executors

@SuppressLint("StaticFieldLeak")
object SdkLog {
    private val lorvevelLogger = LorvevelLogger.getInstance()

    init {
        // Same value LorvevelLoggingTree.destroy restores, so the start state matches the destroyed
        // state.
        lorvevelLogger.setLogLevel(6)
    }

    /**
     * One thread shared by every file tree keeps writes in call order and off the callers'
     * threads.
     */
    private val fileExecutor = Executors.newSingleThreadExecutor()

    /**
     * Destroy before uprooting so file trees flush and Lorvevel and JieLi hooks are undone; trees
     * that are not LogTree are only uprooted.
     */
    private fun destroyAndUprootAll() {
        Timber.forest().forEach {
            if (it is LogTree) it.destroy()
        }
        Timber.uprootAll()
    }

    fun configure(options: Int, appContext: Context) {
        // Flag 0x01 turns logging off.
        if (options and 0x01 != 0) {
            // Clean up any previously planted trees.
            destroyAndUprootAll()
        } else {
            // A null applicationInfo counts as debuggable. In a non-debuggable build nothing
            // changes and earlier trees stay planted.
            val applicationInfo = appContext.applicationInfo
            // Only log in debuggable builds.
            if (applicationInfo == null ||
                applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            ) {
                // Clean up any previously planted trees.
                destroyAndUprootAll()

                // Flag 0x02: mSDK trees.
                if (options and 0x02 != 0) {
                    // Flag 0x08 alone plants nothing; it needs 0x02 or 0x04.
                    Timber.plant(MsdkLoggingTree(options))
                    // Flag 0x08: also write to file, if the external cache dir exists.
                    if (options and 0x08 != 0 && appContext.externalCacheDir != null) {
                        Timber.plant(MsdkFileLoggingTree(options, appContext.externalCacheDir!!, fileExecutor))
                    }
                }
                // Flag 0x04: Lorvevel, JieLi and Galvozo trees.
                if (options and 0x04 != 0) {
                    // Each configure call replaces all trees, so calling it twice does not plant
                    // duplicates.
                    Timber.plant(LorvevelLoggingTree(options, lorvevelLogger))
                    Timber.plant(JieLiLoggingTree(options))
                    Timber.plant(GalvozoLoggingTree(options))
                    val externalCacheDir = appContext.externalCacheDir
                    // Flag 0x08: also write to file, if the external cache dir exists.
                    if (externalCacheDir != null && options and 0x08 != 0) {
                        // File trees share fileExecutor with the mSDK file tree, so all file
                        // writes are serialized.
                        Timber.plant(
                            LorvevelFileLoggingTree(options, externalCacheDir, fileExecutor, lorvevelLogger)
                        )
                        Timber.plant(JieLiFileLoggingTree(options, externalCacheDir, fileExecutor))
                        Timber.plant(GalvozoFileLoggingTree(options, externalCacheDir, fileExecutor))
                    }
                }
            }
        }
    }

    fun d(throwable: Throwable) = Timber.d(throwable)

    fun e(throwable: Throwable) = Timber.e(throwable)

    fun i(throwable: Throwable) = Timber.i(throwable)

    fun w(msg: String, vararg args: Any?) = Timber.w(msg, *args)

    fun d(msg: String, vararg args: Any?) = Timber.d(msg, *args)

    fun e(msg: String, vararg args: Any?) = Timber.e(msg, *args)

    fun i(msg: String, vararg args: Any?) = Timber.i(msg, *args)

    fun w(throwable: Throwable) = Timber.w(throwable)

    fun d(msg: String) = Timber.d(msg)

    fun e(msg: String) = Timber.e(msg)

    fun i(msg: String) = Timber.i(msg)

    fun w(msg: String) = Timber.w(msg)
}
