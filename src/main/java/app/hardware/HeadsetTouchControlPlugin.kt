package app.hardware

import app.di12.AudioModel
import control.CommandController

/**
 * The bound headset's touch controls as the kit's [TouchControlPlugin]: registered in the kit's
 * plugin registry while the bound headset offers a [CommandController] capability.
 */
class HeadsetTouchControlPlugin(val controller: CommandController) : TouchControlPlugin {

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
