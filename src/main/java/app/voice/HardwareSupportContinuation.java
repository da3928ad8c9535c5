package app.voice;

import app.voice4.VoiceController;

import android.content.Context;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the locals of initialize in fields so they survive a suspension.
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
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // On resume the context argument is null. Only the values saved in this object's fields
        // carry across the suspension.
        // Kotlin's invokeSuspend declares no checked exceptions: ExperienceNotHardwareSupportedException passes through unchanged.
        try {
            return this.outer.initialize(null, this);
        } catch (Exception e) {
            throw HardwareSupportContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Exception> E rethrow(Exception e) throws E {
        throw (E) e;
    }
}
