/*
 * Turns OTA manager callbacks into values on one unbounded channel and exposes them as a Flow.
 * Each callback logs through SdkLog and offers an OtaControlState, another shared OtaState, an
 * OtaProgressState or an OtaFailure. The flow begins by queueing resumeState through
 * OtaEventCollector. errorMessage maps numeric error codes to text for both the logs and the
 * failures.
 */
package ota;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.galvozo.fota.OtaManager;
import com.rentenia.sdk.android.logger.SdkLog;

public final class OtaEventHandler implements OtaManager.EventListener, OtaManager.RetryCallback {

    /**
     * A capacity of Integer.MAX_VALUE is the unlimited channel in kotlinx, so offer never waits
     * for buffer space while the channel is open.
     */
    public final Channel<Object> events = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
    public final Flow<Object> state;

    public OtaEventHandler() {
        // receiveAsFlow hands each element to only one collector, so several collectors of state
        // split the events between them.
        Flow<Object> source = FlowKt.receiveAsFlow(this.events);
        state = FlowKt.onStart(source, new OtaEventCollector(this, null));
    }

    @Override
    public final void onOtaPause() {
        SdkLog.INSTANCE.d("OTA: onOtaPause()");
        events.offer(OtaControlState.pauseState);
    }

    @Override
    public final void onOtaContinue() {
        SdkLog.INSTANCE.d("OTA: onOtaContinue()");
        events.offer(OtaControlState.continueState);
    }

    @Override
    public final void onOtaAllowUpdate(boolean allowed) {
        SdkLog.INSTANCE.d("OTA: onOtaAllowUpdate(allowed=" + allowed + ")");
        // A refusal is reported as failure code 21, whose text is "Device refused the update".
        // Only an accepted update sends allowUpdate.
        if (!allowed) {
            int errorCode = 21;
            String message = errorMessage(errorCode);
            events.offer(new OtaFailure(errorCode, message));
            return;
        }
        events.offer(OtaControlState.allowUpdate);
    }

    @Override
    public final void onOtaStart() {
        SdkLog.INSTANCE.d("OTA: onOtaStart()");
        events.offer(OtaStartState.INSTANCE);
    }

    @Override
    public final void onOtaError(int errorCode) {
        SdkLog.INSTANCE.d("OTA: onOtaError(errorCode=" + errorCode + ", message=" + errorMessage(errorCode) + ")");
        // Code 65, for example, yields OtaFailure(65, "Wrong data length. Check MTU and packet
        // size.").
        events.offer(new OtaFailure(errorCode, errorMessage(errorCode)));
    }

    @Override
    public final void onOtaProgress(int percentage) {
        SdkLog.INSTANCE.d("OTA: onOtaProgress(progress=" + percentage + "%)");
        events.offer(new OtaProgressState(percentage));
    }

    @Override
    public final void beforeRetryCallback() {
        SdkLog.INSTANCE.d("OTA: beforeRetryCallback()");
        events.offer(OtaRetryState.INSTANCE);
    }

    @Override
    public final void onOtaFinish() {
        SdkLog.INSTANCE.d("OTA: onOtaFinish()");
        events.offer(OtaFinishState.INSTANCE);
    }

    public static String errorMessage(int errorCode) {
        switch (errorCode) {
            case 1:
                return "Same firmware version";
            case 2:
                return "Key mismatch";
            case 3:
                return "Invalid file format error";
            case 11:
                return "CRC error";
            case 19:
                return "OTA file not found";
            case 20:
                return "Firmware checksum match, no update needed";
            case 21:
                return "Device refused the update";
            case 64:
                return "Wrong sequence number. Wrong order of sending requests.";
            case 65:
                return "Wrong data length. Check MTU and packet size.";
            case 128:
                return "TWS disconnected";
            default:
                // Codes without a case keep their number in the text, so code 7 gives "Unknown
                // error 7".
                return "Unknown error " + errorCode;
        }
    }
}
