/*
 * Exposes the headset's call states as a cold flow: each collection runs a new CallStateCollector
 * on the callbackFlow's producer scope, registering its own callback.
 */
package app.device6

import com.rentenia.sdk.android.api.external.plugin.CorePluginTelephony
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.rentenia.sdk.android.api.model.device.CallState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class TelephonyPlugin(val rcspController: RCSPController) : CorePluginTelephony {
    override fun observeCallState(): Flow<CallState> {
        return callbackFlow { CallStateCollector(this@TelephonyPlugin)(this) }
    }
}
