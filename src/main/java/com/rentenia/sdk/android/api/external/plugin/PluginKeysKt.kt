package com.rentenia.sdk.android.api.external.plugin

/**
 * Returns [String] representation of [CorePlugin] key.
 * @throws IllegalArgumentException if [pluginClass] is not subclass of [CorePlugin] or [PluginKey] is not present.
 */
fun pluginKey(pluginClass: Class<*>): String {
    // Indirect subtypes and CorePlugin itself pass this check, because it uses isAssignableFrom.
    if (!CorePlugin::class.java.isAssignableFrom(pluginClass)) {
        throw IllegalArgumentException("Provided class is not a subclass of CorePlugin")
    }

    // A missing @PluginKey throws instead of returning null.
    return pluginClass.getAnnotation(PluginKey::class.java)?.key ?: throw IllegalArgumentException("@PluginKey is not present on class ${pluginClass.simpleName}")
}
