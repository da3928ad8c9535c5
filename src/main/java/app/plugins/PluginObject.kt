/*
 * Wraps a plugin bundle with either a static or a dynamic plugin and turns the pair into one model
 * type. Because the class is sealed, `id` and `toModel` branch over both subclasses without an
 * else case.
 */
package app.plugins

import app.appkit2.ImageUrl as ImagePath
import app.appkit2.ResourceId as ImageRes
import app.appkit2.BundleConfig as PluginBundle
import app.appkit2.Experience as PluginModel
import app.appkit2.ResourceIdentifier as TitleRes
import app.appkit2.Value2 as TitleText

sealed class PluginObject {

    abstract val bundle: PluginBundle

    val id: String
        get() = when (this) {
            is StaticPluginObject -> plugin.id
            is DynamicPluginObject -> plugin.id()
        }

    /**
     * The title and image come from the plugin, and status, source, enablement and timestamp come
     * from bundle. The static case wraps resource ids, while the dynamic case wraps text and an
     * image path.
     */
    fun toModel(): PluginModel? =
        when (this) {
            is DynamicPluginObject -> {
                // An unavailable dynamic plugin yields null, while static plugins always produce a
                // model.
                if (!plugin.isAvailable()) {
                    null
                } else {
                    PluginModel(
                        bundle.experienceId,
                        bundle.status,
                        TitleText(plugin.title()),
                        ImagePath(plugin.image()),
                        plugin.backgroundColor(),
                        bundle.source,
                        bundle.isEnabled,
                        bundle.addedAt,
                    )
                }
            }

            is StaticPluginObject -> PluginModel(
                bundle.experienceId,
                bundle.status,
                TitleRes(plugin.title),
                ImageRes(plugin.image),
                plugin.backgroundColor,
                bundle.source,
                bundle.isEnabled,
                bundle.addedAt,
            )
        }


}
