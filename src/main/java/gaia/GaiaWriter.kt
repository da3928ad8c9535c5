/*
 * Hands each outgoing byte array unchanged to the callback's onWriteGaia, running that call
 * through the gateway's execute2.
 */
package gaia

import app.settings4.SettingsGateway
import feature.dispatch.FeatureCallbackAdapter

class GaiaWriter(callback: FeatureCallbackAdapter) : GaiaHandler(callback) {

    override fun process(taskManager: SettingsGateway, stream : ByteArray) {
        taskManager.execute2 {
            callback.onWriteGaia(this, stream)
        }
    }

}
