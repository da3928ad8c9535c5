package app.device6

import android.bluetooth.BluetoothDevice
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback
import com.rentenia.sdk.android.logger.SdkLog

/**
 * The answer to the voice-stream plugin's exitMode ([JieLiVoiceStreamPlugin.stopStreaming]): only
 * logged, as the enter-mode callback ([TranslationCallbackAdapter]) logs its mode changes.
 */
internal class ExitModeCallback(
    @Suppress("UNUSED_PARAMETER") plugin: JieLiVoiceStreamPlugin
) : OnRcspActionCallback<Boolean> {
    override fun onSuccess(device: BluetoothDevice?, message: Boolean?) {
        SdkLog.i("exitMode onSuccess $device $message")
    }

    override fun onError(device: BluetoothDevice?, error: BaseError?) {
        SdkLog.e("exitMode onError $device $error")
    }
}
