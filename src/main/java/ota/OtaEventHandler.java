package ota;

import app.flow2.CollectFlow;
import app.flow2.ConnectionFlow;
import app.flow2.Flow;
import app.flow2.FlowUtils;

import channels.ResultOutput;

import com.galvozo.fota.OtaManager;
import com.rentenia.sdk.android.logger.SdkLog;
import com.google.android.gms.internal.play_billing.C_2;

public final class OtaEventHandler implements OtaManager.EventListener, OtaManager.RetryCallback {

    public final ResultOutput events = C_2.b(Integer.MAX_VALUE, 6, null);
    public final ConnectionFlow state;

    public OtaEventHandler() {
        Flow source = new Flow(this.events);
        state = FlowUtils.wrap(new CollectFlow(source, new OtaEventCollector(this, null)));
    }

    @Override
    public final void onOtaPause() {
        SdkLog.INSTANCE.d("OTA: onOtaPause()");
        events.send(OtaControlState.pauseState);
    }

    @Override
    public final void onOtaContinue() {
        SdkLog.INSTANCE.d("OTA: onOtaContinue()");
        events.send(OtaControlState.continueState);
    }

    @Override
    public final void onOtaAllowUpdate(boolean allowed) {
        SdkLog.INSTANCE.d("OTA: onOtaAllowUpdate(allowed=" + allowed + ")");
        if (!allowed) {
            int errorCode = 21;
            String message = errorMessage(errorCode);
            events.send(new OtaFailure(errorCode, message));
            return;
        }
        events.send(OtaControlState.allowUpdate);
    }

    @Override
    public final void onOtaStart() {
        SdkLog.INSTANCE.d("OTA: onOtaStart()");
        events.send(OtaStartState.INSTANCE);
    }

    @Override
    public final void onOtaError(int errorCode) {
        SdkLog.INSTANCE.d("OTA: onOtaError(errorCode=" + errorCode + ", message=" + errorMessage(errorCode) + ")");
        events.send(new OtaFailure(errorCode, errorMessage(errorCode)));
    }

    @Override
    public final void onOtaProgress(int percentage) {
        SdkLog.INSTANCE.d("OTA: onOtaProgress(progress=" + percentage + "%)");
        events.send(new OtaProgressState(percentage));
    }

    @Override
    public final void beforeRetryCallback() {
        SdkLog.INSTANCE.d("OTA: beforeRetryCallback()");
        events.send(OtaRetryState.INSTANCE);
    }

    @Override
    public final void onOtaFinish() {
        SdkLog.INSTANCE.d("OTA: onOtaFinish()");
        events.send(OtaFinishState.INSTANCE);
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
                return ai.onnxruntime.a_2.h(errorCode, "Unknown error ");
        }
    }
}
