/*
 * Runtime-retained class annotation giving a plugin its string key, such as PluginKeys.SESSION.
 */
package com.rentenia.sdk.android.api.external.plugin

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PluginKey(
val key: String
)
