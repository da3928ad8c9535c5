/*
 * Suspending wrapper that has the plugin request bass info from the client.
 */
package app.galvozo

class BassInfoCoroutine(private val bass: BassPluginImpl) {
    suspend fun invoke() {
        bass.requestBassInfo()
    }
}
