package compat

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import debug.DebugOptions
import java.io.Serializable

/**
 * Reads the hearing test's "debug_options" extra with the typed getter of API 33 and above
 * (TestFlowActivity calls it only there; below, it uses the untyped getter itself).
 */
object BluetoothIntentExtras {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @JvmStatic
    fun getSerializable(intent: Intent): Serializable? =
        intent.getSerializableExtra("debug_options", DebugOptions::class.java)
}
