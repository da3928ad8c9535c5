package app.voice4;

import app.flow2.ConnectionFlow;
import app.flow2.ConnectionState2;

import android.content.Context;

import kotlin.coroutines.Continuation;

import java.util.List;

public abstract class VoiceController extends RegistrableVoiceComponent {
    public static final int $stable = 0;

    public abstract void clear();

    public abstract List getNames(VoiceCommand voiceCommand);

    /**
     * It takes a Continuation, so Kotlin callers see a suspend function. The Object result holds
     * the value or the suspension marker.
     */
    public abstract Object init(Context context, ConnectionFlow connectionFlow, ConnectionState2 connectionState2, VoiceConfig voiceConfig, Continuation continuation);

    public abstract boolean isInitialized();

    public abstract ConnectionFlow observeVoiceCommands();

    public abstract ConnectionFlow observeWakeWordRecognized();

    public abstract void setState(PowerState powerState);

    public abstract void setVoiceConfig(VoiceConfig voiceConfig);
}
