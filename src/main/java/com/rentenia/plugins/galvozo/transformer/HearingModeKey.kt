/*
 * Lets Dagger key multibound provider functions in a map by their HearingMode value.
 */
package com.rentenia.plugins.galvozo.transformer

import com.rentenia.sdk.android.api.model.audio.HearingMode
import dagger.MapKey

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class HearingModeKey(val value: HearingMode)
