/*
 * Builds a fixed list of fourteen experience providers and calls register on each in list order.
 * Any provider whose id appears in the exclude set is skipped, and with the default empty set all
 * of them register. @Keep on the object and the method stops code shrinking from stripping or
 * renaming them.
 */
package com.rentenia.sdk.appkit.experiences

import androidx.annotation.Keep
import app.assistant.AssistantFeature
import app.bramedor.HeadGesturesExperience
import bravonix.BravonixFeature
import com.rentenia.feature.equalizer.EqualizerInitializer
import app.feature.experience.featureExperience as FeatureExperience
import app.hearing.modes.SuperHearingExperience
import modules.ModuleExperience
import app.experience.ExperienceProvider

@Keep
object ExperiencesInitializer {
    @Keep
    fun register(exclude: Set<String> = emptySet()) {
        val experienceProviders = listOf<ExperienceProvider>(
            SuperHearingExperience(),
            FeatureExperience(0),
            ModuleExperience(3),
            ModuleExperience(2),
            ModuleExperience(4),
            FeatureExperience(7),
            FeatureExperience(1),
            EqualizerInitializer(),
            ModuleExperience(0),
            FeatureExperience(6),
            FeatureExperience(2),
            AssistantFeature(),
            BravonixFeature(),
            HeadGesturesExperience()
        )

        // Every provider is constructed before filtering, so an excluded one is still created but
        // never registered.
        experienceProviders
    .filterNot { it.id in exclude }
    .forEach { it.register() }
    }
}
