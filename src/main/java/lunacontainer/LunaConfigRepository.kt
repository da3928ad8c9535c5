package lunacontainer

import android.content.Context
import app.logging.Logger
import app.luna.socket.LunaSocketClient
import app.luna2.AudioStateStore
import auth.FeatureAuthenticator

/**
 * The Luna session's settings for one feature. The socket address is a setting: the audio app's
 * manifest names it (its UI part's webSocketURL); whoever loads the manifest stores it here, and it
 * is kept across starts. No address is built in.
 */
class LunaConfigRepository(
    context: Context,
    private val featureId: String,
    val audioStateStore: AudioStateStore,
    private val socketClient: Lazy<LunaSocketClient>,
    private val authenticator: Lazy<FeatureAuthenticator>,
) {
    private val appContext = context.applicationContext
    private val preferences = context.getSharedPreferences("luna_config", Context.MODE_PRIVATE)

    /** The address of the session socket, or null while none is known. */
    var webSocketUrl: String?
        get() = preferences.getString("webSocketUrl_$featureId", null)
        set(value) {
            preferences.edit().putString("webSocketUrl_$featureId", value).apply()
        }

    /**
     * Opens the session socket with the user's token. False when no socket address is known;
     * a failing token request throws (the session start reports it).
     */
    suspend fun startSession(): Boolean {
        val url = webSocketUrl
        if (url.isNullOrEmpty()) {
            Logger.error("LNA | LunaConfig | startSession | no socket url for featureId: $featureId")
            return false
        }
        val token = authenticator.value.getAuthToken()
        val client = socketClient.value
        client.featureId = featureId
        client.connect(sessionUrl(url), token)
        return true
    }

    /**
     * The session address with the query the session expects (the form the tree's session
     * configuration builds): PCM speech, the app's package and version, and the terminal and headset
     * model. No source of the device id or the headset model is reachable here, so both take the
     * fallback values that configuration uses when they can't be read.
     */
    private fun sessionUrl(url: String): String {
        val packageName = appContext.packageName
        val appVersion = try {
            val info = appContext.packageManager.getPackageInfo(packageName, 0)
            "${info.versionName} (${info.longVersionCode})"
        } catch (e: Exception) {
            ""
        }
        return url + "?sttEncoding=pcm" +
            "&bundleId=" + packageName +
            "&appVersion=" + appVersion +
            "&terminalId=unknown_device" +
            "&deviceModel=unknown" +
            "&ttsEnabled=true" +
            "&sttEnabled=true"
    }

    /** Opens the socket again at the address of the last start (the client's reconnect budget applies). */
    fun reconnect(): Boolean {
        if (socketClient.value.socketUrl.isEmpty()) return false
        socketClient.value.reconnect()
        return true
    }
}
