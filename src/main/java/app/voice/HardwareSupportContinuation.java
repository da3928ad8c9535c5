package app.voice;

import app.voice4.VoiceController;

import android.content.Context;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the locals of initialize2 in fields so they survive a suspension.
 */
public final class HardwareSupportContinuation extends ContinuationImpl {
    public Context context;
    public VoiceControlRegistry manager;
    public VoiceController settings;
    public Context appContext;
    public VoiceControlRegistry pendingManager;
    public int step;
    public boolean enabled;
    public Object result;
    public int label;
    public final VoiceControlManager outer;

    public HardwareSupportContinuation(VoiceControlManager companion, ContinuationImpl continuation) {
        super(continuation);
        this.outer = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) throws ExperienceNotHardwareSupportedException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // On resume the context argument is null. Only the values saved in this object's fields
        // carry across the suspension.
        return this.outer.initialize2(null, this);
    }
}
