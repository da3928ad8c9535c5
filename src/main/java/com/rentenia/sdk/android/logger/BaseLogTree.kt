package com.rentenia.sdk.android.logger

import androidx.annotation.VisibleForTesting
import com.galvozo.log.Logger
import timber.log.Timber

/**
 * Tags whose origin is third-party libraries we include.
 */
@VisibleForTesting
val thirdPartyTimberTags = setOf(Logger.COMMON_TAG)

/**
 * Whether [tag] contains any of the tags in this set.
 */
@VisibleForTesting
fun Set<String>.checkTagInCollection(tag: String?) = this.any { tagInList ->
    tag?.contains(tagInList) ?: false
}

// Fully qualified names of the logging classes.
internal val fqcnIgnore = listOf(
    Timber::class.java.name,
    Timber.Forest::class.java.name,
    Timber.Tree::class.java.name,
    Timber.DebugTree::class.java.name,
    SdkLog::class.java.name,
    LogTree::class.java.name,
    DefaultLoggingTree::class.java.name,
    FileLoggingTree::class.java.name,
    LorvevelLoggingTree::class.java.name,
    LorvevelFileLoggingTree::class.java.name,
    MsdkLoggingTree::class.java.name,
    MsdkFileLoggingTree::class.java.name,
    GalvozoLoggingTree::class.java.name,
    GalvozoFileLoggingTree::class.java.name,
    Logger::class.java.name,
    "com.rentenia.sdk.android.callbacks.CustomLorvevelDeviceListener"
)

/**
 * File-private, so it cannot clash with a TAG in other files of this package.
 */
private val TAG = "mSDK"

/**
 * Whether the tag contains any entry of the collection; a null tag matches nothing.
 */
@JvmName("checkTagInCollectionOf")
fun checkTagInCollection(collection: Set<String>, tag: String?) = collection.checkTagInCollection(tag)
