/*
 * Declares a registrable voice controller. init suspends through its Continuation and takes a
 * context, a byte-array flow, a boolean state flow and a config. The other methods expose command
 * and wake-word flows, command names, the power state, config updates and clearing.
 */
package app.voice4;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;

import kotlin.coroutines.Continuation;

import java.util.List;

public abstract class VoiceController extends RegistrableVoiceComponent {
    public static final int $stable = 0;

    public abstract void clear();

    public abstract List<String> getNames(VoiceCommand voiceCommand);

    public abstract Object init(Context context, Flow<byte[]> connectionFlow, StateFlow<Boolean> connectionState2, VoiceConfig voiceConfig, Continuation<? super kotlin.Unit> continuation);

    public abstract boolean isInitialized();

    public abstract Flow observeVoiceCommands();

    public abstract Flow observeWakeWordRecognized();

    public abstract void setState(PowerState powerState);

    public abstract void setVoiceConfig(VoiceConfig voiceConfig);
}
