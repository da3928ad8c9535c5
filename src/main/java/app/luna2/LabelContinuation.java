/*
 * Resumption frame for LunaCloudFunctionHandler.applyEqualizerMode, re-entered with a null first
 * argument and this frame after the resumed result is stored.
 */
package app.luna2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LabelContinuation extends ContinuationImpl {
    public final LunaCloudFunctionHandler owner;
    /**
     * String kept across suspension; this class never assigns it.
     */
    public String key;
    public Object result;
    public int flags;

    public LabelContinuation(LunaCloudFunctionHandler lunaCloudFunctionHandler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = lunaCloudFunctionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.applyEqualizerMode(null, this);
    }
}
