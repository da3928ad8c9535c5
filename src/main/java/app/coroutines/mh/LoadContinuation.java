/*
 * Carries the suspension state of DeviceInfoLoader.requestDeviceInfo. Resuming stores the result
 * and calls requestDeviceInfo again with only this continuation.
 */
package app.coroutines.mh;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceInfoLoader loader;

    public LoadContinuation(DeviceInfoLoader loader, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here lets the method see that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.loader.requestDeviceInfo(this);
    }
}
