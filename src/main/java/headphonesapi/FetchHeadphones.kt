package headphonesapi

import android.os.Build
import io.mimi.sdk.core.api.tests.TestsApiClient
import io.mimi.sdk.core.model.headphones.Headphone
import java.util.Locale

/**
 * The headphones the server supports for a hearing test on this phone: Bluetooth headphones, for
 * this phone's model and Android version. Fails with MimiCoreException when the server can't be
 * reached.
 */
internal suspend fun TestsApiClient.fetchHeadphones(): List<Headphone> =
    loadHeadphones(
        connectionType = Headphone.ConnectionType.BLUETOOTH.name.lowercase(Locale.ROOT),
        device = Build.MODEL,
        os = "android",
        version = Build.VERSION.RELEASE,
    )
