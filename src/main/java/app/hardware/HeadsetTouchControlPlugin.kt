package app.hardware

import app.di12.AudioModel
import control.CommandController

/**
 * The bound headset's touch controls as the kit's [TouchControlPlugin]: registered in the kit's
 * plugin registry while the bound headset offers a [CommandController] capability.
 */
class HeadsetTouchControlPlugin(val controller: CommandController) : TouchControlPlugin {

    /** The headset's own touch controls keep a pick only when their read of a gesture answers it. */
    override suspend fun keepsPicks() = (controller as? app.device5.TouchControls)?.keepsCommands() != false

    companion object {
        /**
         * Registers the plugin for the CommandController in [model]'s device registry (the bound
         * headset's capabilities), or drops the plugin when the headset has none.
         */
        @JvmStatic
        fun register(model: AudioModel) {
            val controller = model.getDevice()[CommandController::class.java] as? CommandController
            if (controller != null) {
                model.pluginRegistry.register(TouchControlPlugin::class.java, HeadsetTouchControlPlugin(controller))
            } else {
                model.pluginRegistry.unregister(TouchControlPlugin::class.java)
            }
        }
    }
}
