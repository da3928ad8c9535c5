package com.rentenia.sdk.android.logger

/**
 * Writes the SDK's own log lines to logcat; lines tagged by the third-party SDKs are left to their
 * own trees (see [LogTree.ignoredThirdPartyTags]).
 */
class MsdkLoggingTree(options: Int) : DefaultLoggingTree(options)
