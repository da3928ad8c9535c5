package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.config.FeatureType

private fun findExcludedFeatures(pluginClass: Class<*>): Set<FeatureType> =
    pluginClass.getAnnotation(ExcludeFeatureSupport::class.java)
            ?.excludedFeatures
            ?.toSet() ?: emptySet()


/**
 * Returns set of [FeatureType]s supported by the class.
 * @throws IllegalArgumentException if [pluginClass] is not subclass of [CorePlugin]
 */
fun supportedFeatures(pluginClass: Class<*>): Set<FeatureType> {

    // Only directly declared interfaces are checked, by name. A class that gets CorePlugin through
    // a superclass or a subinterface throws here.
    pluginClass.interfaces.forEach {
        if (it.name == CorePlugin::class.java.name) {
            // A plugin without @SupportsFeatures yields an empty set, not an exception.
            return pluginClass.getAnnotation(SupportsFeatures::class.java)
                    ?.features?.toSet()
                    ?.union(findExcludedFeatures(pluginClass)) ?: emptySet()
        }
    }

    throw IllegalArgumentException("Provided class is not a subclass of CorePlugin")
}
