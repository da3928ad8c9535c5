/*
 * Declares overrideAlias as another name for Kotlin's JvmOverloads annotation.
 */
package com.rentenia.sdk.android.api.feature

typealias overrideAlias = kotlin.jvm.JvmOverloads
