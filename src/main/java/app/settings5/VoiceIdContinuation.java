package app.settings5;

import app.settings4.SettingsGateway;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VoiceIdContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public final SettingsGateway owner;
    public String key;

    public VoiceIdContinuation(SettingsGateway settingsGateway, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingsGateway;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of flags, then re-enters getVoiceId with a null argument and this
        // object.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.getVoiceId(null, this);
    }
}
