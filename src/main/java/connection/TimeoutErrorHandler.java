/*
 * On a response error, fails the pending continuation with a CustomTimeoutException that names the
 * stored request's command and the request itself. It then removes that command's entry from the
 * manager's requestCallbacks.
 */
package connection;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.rentenia.sdk.android.exceptions.CustomTimeoutException;
import com.rentenia.sdk.android.utils.SafeContinuation;

public final class TimeoutErrorHandler implements DeviceCommManager.DeviceResponseErrorHandler {
    public final SafeContinuation continuation;
    public final Request request;
    public final GalvozoDeviceFlows manager;

    public TimeoutErrorHandler(SafeContinuation safeContinuation, Request request, GalvozoDeviceFlows galvozoDeviceFlows) {
        this.continuation = safeContinuation;
        this.request = request;
        this.manager = galvozoDeviceFlows;
    }

    @Override
    public final void onError(int command) {
        // The command parameter is not used; the stored request's byte is widened with its sign
        // kept, so a command byte of (byte) 200 prints as -56.
        CustomTimeoutException customTimeoutException = new CustomTimeoutException("Request " + ((int) this.request.getCommand()) + " failed with response error. \n Request: " + this.request, null);
        this.continuation.continueWithFailure(customTimeoutException);
        // This byte key is the one CommandErrorDispatcher looks up.
        this.manager.requestCallbacks.remove(Byte.valueOf(this.request.getCommand()));
    }
}
