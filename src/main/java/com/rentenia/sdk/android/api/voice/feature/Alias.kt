/*
 * PlatformBytes is only another name for ByteArray, not a separate type.
 */
package com.rentenia.sdk.android.api.voice.feature

typealias PlatformBytes = ByteArray
