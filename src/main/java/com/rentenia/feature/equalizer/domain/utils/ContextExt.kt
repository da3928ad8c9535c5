/*
 * Resolves resources for a requested locale through a separate configuration context.
 */
package com.rentenia.feature.equalizer.domain.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

fun Context.getLocalizedResources(locale: Locale): Resources {
    val config = resources.configuration
    // Copying the configuration first leaves the original context's configuration unchanged.
    val localeConfig = Configuration(config).apply { setLocale(locale) }
    val context = createConfigurationContext(localeConfig)
    return context.resources
}
