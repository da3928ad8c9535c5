package httplog

import app.logging.Logger2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The HTTP body logger of the play kit's client: writes each line to the app log as the built
 * client does ("PLK | OkHttpClient | ..."), with the value of an Authorization header replaced.
 * [kind] is the variant its caller passes (6).
 */
class HeaderRedactor(private val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        val line = if (message.startsWith("Authorization:", ignoreCase = true)) "Authorization: ██" else message
        Logger2.instance.debug("PLK | OkHttpClient | $line")
    }
}
