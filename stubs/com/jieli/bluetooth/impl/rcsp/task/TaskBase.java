// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.impl.rcsp.task;

/** A device task of the RCSP SDK; its end is reported to the listener set on it. */
public abstract class TaskBase {

    /** Told when the task ends with an error. */
    public interface OnErrorListener {
        void onError(int code, String message);
    }

    private OnErrorListener listener;

    public void setListener(OnErrorListener listener) {
        this.listener = listener;
    }

    /** Ends the task with the error [code] and its [message] (GattCallbackTask kind 5). */
    public void a(int code, String message) {
        OnErrorListener l = listener;
        if (l != null) {
            l.onError(code, message);
        }
    }
}
