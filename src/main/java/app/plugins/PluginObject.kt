package app.plugins

import pluginmodel.ImagePath
import pluginmodel.ImageRes
import pluginmodel.PluginBundle
import pluginmodel.PluginModel
import pluginmodel.TitleRes
import pluginmodel.TitleText

/**
 * The when expressions below must cover every subclass, so adding one means updating id and
 * toModel.
 */
sealed class PluginObject {

    abstract val bundle: PluginBundle

    /**
     * Read from the plugin on each access, not stored.
     */
    val id: String
        get() = when (this) {
            is StaticPluginObject -> plugin.id
            is DynamicPluginObject -> plugin.id()
        }

    /**
     * A dynamic plugin gives null while unavailable; a static plugin always gives a model.
     */
    fun toModel(): PluginModel? =
        when (this) {
            is DynamicPluginObject -> {
                if (!plugin.isAvailable()) {
                    null
                } else {
                    // Dynamic plugins give title text and an image path at runtime; static ones
                    // give resource references.
                    PluginModel(
                        bundle.descriptor.category,
                        bundle.status,
                        TitleText(plugin.title()),
                        ImagePath(plugin.image()),
                        plugin.backgroundColor(),
                        bundle.label,
                        bundle.enabled,
                        bundle.link,
                    )
                }
            }

            is StaticPluginObject -> PluginModel(
                bundle.descriptor.category,
                bundle.status,
                TitleRes(plugin.title),
                ImageRes(plugin.image),
                plugin.backgroundColor,
                bundle.label,
                bundle.enabled,
                bundle.link,
            )
        }


}
