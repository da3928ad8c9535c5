/*
 * Each invoke builds a fresh instance with the same variant, puts its input in L$0 and runs
 * invokeSuspend at once, so no path suspends. Variants 0 and 3 take that input from the second
 * argument, while 1 and 2 reuse the object this instance was constructed with. Variant 0 returns
 * an Integer preset id, 3 returns the list it was given, and 1 and 2 return Unit after their side
 * effects. Any variant other than 0, 1 or 2 behaves as 3.
 */
package app.galvozo;

import android.media.AudioRecord;

import app.audio5.AudioCapturer;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.galvozo.devicemanager.data.RemoteEqSetting;
import com.rentenia.sdk.android.logger.SdkLog;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import device.activation.ActivationState;
import fota.continuations.RecorderState;
import app.function.TriFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import ota.OtaSession;
import ota.FirmwareUpdater;
import kotlin.Unit;

import java.util.List;

/**
 * Three-argument suspend lambda whose behaviour is selected by {@code variant}:
 * preset id mapping, session closing, recorder release or list passthrough.
 */
public final class PresetSuspendLambda extends SuspendLambda implements TriFunction<Object, Object, Object, Object> {
    public Object L$0;
    public final int variant;

    /**
     * invoke uses this form for variants 0 and 3, setting L$0 only after construction.
     */
    public PresetSuspendLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    /**
     * Fixes the arity at 3 and captures the object that variants 1 and 2 act on; invoke passes it
     * on to each new instance.
     */
    public PresetSuspendLambda(Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.L$0 = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.variant;
        Object unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Continuation continuation = (Continuation) p3;
                // p1 is ignored; only the RemoteEqSetting in p2 is used, and a different type
                // throws ClassCastException.
                PresetSuspendLambda presetSuspendLambda = new PresetSuspendLambda(3, (Continuation) continuation, 0);
                presetSuspendLambda.L$0 = (RemoteEqSetting) p2;
                return presetSuspendLambda.invokeSuspend(unit);
            case 1:
                Continuation continuation2 = (Continuation) p3;
                PresetSuspendLambda presetSuspendLambda2 = new PresetSuspendLambda((OtaSession) this.L$0, (Continuation) continuation2, 1);
                // The result of invokeSuspend is dropped and Unit is returned; apart from the
                // continuation, the arguments are not used.
                presetSuspendLambda2.invokeSuspend(Unit.INSTANCE);
                return unit;
            case 2:
                Continuation continuation3 = (Continuation) p3;
                PresetSuspendLambda presetSuspendLambda3 = new PresetSuspendLambda((AudioCapturer) this.L$0, (Continuation) continuation3, 2);
                presetSuspendLambda3.invokeSuspend(Unit.INSTANCE);
                return unit;
            default:
                Continuation continuation4 = (Continuation) p3;
                PresetSuspendLambda presetSuspendLambda4 = new PresetSuspendLambda(3, (Continuation) continuation4, 3);
                // A null p2 passes the cast and is returned as null.
                presetSuspendLambda4.L$0 = (List) p2;
                return presetSuspendLambda4.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.variant;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                RemoteEqSetting remoteEqSetting = (RemoteEqSetting) this.L$0;
                kotlin.ResultKt.throwOnFailure(result);
                // A non-custom setting reports its mode as the preset id; a custom one reports its
                // custom index.
                if (!remoteEqSetting.isCustom()) {
                    int mode = remoteEqSetting.getMode();
                    SdkLog.INSTANCE.d("Dispatching device preset id " + mode);
                    return new Integer(mode);
                }
                SdkLog sdkLog = SdkLog.INSTANCE;
                sdkLog.d("Matching device preset id " + ((int) remoteEqSetting.getCustomIndex()));
                // The byte index is widened with its sign, so an index stored as -1 comes back as
                // -1, not 255. Example: custom index 2 logs "Matching device preset id 2" and
                // returns 2.
                byte customIndex = remoteEqSetting.getCustomIndex();
                return new Integer(customIndex);
            case 1:
                // The session must be a FirmwareUpdater, or the cast throws ClassCastException.
                kotlin.ResultKt.throwOnFailure(result);
                ((FirmwareUpdater) (OtaSession) this.L$0).close();
                return unit;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                AudioCapturer audioCapturer = (AudioCapturer) this.L$0;
                // Example: with captureCount 2, the first call leaves 1 and keeps the recorder;
                // the second leaves 0 and shuts it down.
                int remaining = audioCapturer.captureCount - 1;
                audioCapturer.captureCount = remaining;
                // The recorder is released only when the last capture ends.
                if (remaining <= 0) {
                    RecorderState recorderState = audioCapturer.recorder;
                    // The active flag and stateFlow are set to inactive before the AudioRecord
                    // itself is stopped and released.
                    recorderState.active = false;
                    MutableStateFlow mutableStateFlow = (MutableStateFlow) recorderState.stateFlow;
                    ActivationState activationState = ActivationState.DEACTIVATED;
                    mutableStateFlow.setValue(activationState);
                    AudioRecord audioRecord = (AudioRecord) recorderState.audioRecord;
                    if (audioRecord != null) {
                        audioRecord.stop();
                    }
                    AudioRecord audioRecord2 = (AudioRecord) recorderState.audioRecord;
                    if (audioRecord2 != null) {
                        audioRecord2.release();
                    }
                    // Later calls push captureCount below zero and enter this branch again. With
                    // the reference cleared, they find nothing to stop or release and only reset
                    // the state.
                    recorderState.audioRecord = null;
                }
                return unit;
            default:
                List list = (List) this.L$0;
                kotlin.ResultKt.throwOnFailure(result);
                return list;
        }
    }
}
