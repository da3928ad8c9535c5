/*
 * Holds state for a suspended DeviceInfoLoader.requestDeviceInfo call, the same method
 * LoadContinuation resumes. On resume it keeps the result and re-enters that method with itself.
 */
package app.coroutines.mh;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceInfoLoader loader;

    public SaveContinuation(DeviceInfoLoader loader, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the sign bit tells requestDeviceInfo that this is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.loader.requestDeviceInfo(this);
    }
}
