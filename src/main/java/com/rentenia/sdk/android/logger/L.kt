package com.rentenia.sdk.android.logger

/**
 * Short names under which parts of the SDK and the app call [SdkLog].
 */
typealias L = SdkLog

typealias Logger = SdkLog
