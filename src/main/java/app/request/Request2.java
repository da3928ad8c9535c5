/*
 * Base for requests that report progress, errors and completion to a RequestListener through a
 * Handler taken from the connection gateway. Each on* method wraps the value in a DispatchTask and
 * posts it, so the listener runs later on that handler's thread. onComplete and onError then call
 * the subclass's onEnd directly. Subclasses supply run and onEnd.
 */
package app.request;

import android.content.Context;
import android.os.Handler;

import app.holder2.DeviceManager;
import app.settings4.SettingsGateway;
import connection.ConnectionHolder;

public abstract class Request2
{
    private static final String TAG = "Request";

    private final RequestListener mListener;

    private static final boolean LOG_METHODS = false;

    public Request2(RequestListener listener) {
        this.mListener = listener;
    }

    public static void dispatchProgress(Request2 request, Object object)
    {
        // No null check here; the on* methods post a task only when mListener is set.
        request.mListener.onProgress(object);
    }

    public static void dispatchComplete(Request2 request, Object object)
    {
        request.mListener.onComplete(object);
    }

    public static void dispatchError(Request2 request, Object object)
    {
        request.mListener.onError(object);
    }


    public void onComplete(Object object)
    {
        if (this.mListener != null)
        {
            // Deliver the callback on the gateway's handler.
            DeviceManager dm = DeviceManager.getInstance();
            DispatchTask task = new DispatchTask(this, object, 2);
            // The handler is found through the DeviceManager singleton's delegate, read as a
            // ConnectionHolder. Its gateway is read as a SettingsGateway, and that gateway's
            // delegate is the Handler. A wrong type at any step throws ClassCastException.
            SettingsGateway gateway = (SettingsGateway)(((ConnectionHolder) dm.delegate).gateway);
            Handler handler = (Handler)gateway.delegate;
            handler.post(task);
        }

        // onEnd runs at once on the calling thread, without waiting for the posted listener
        // callback.
        this.onEnd();
    }


    public abstract void onEnd();


    public void onError(Object errorObject)
    {
        if (this.mListener != null)
        {
            DeviceManager deviceManager = DeviceManager.getInstance();
            DispatchTask task = new DispatchTask(this, errorObject, 1);
            Handler handlerFromGateway = (Handler)((SettingsGateway)(((ConnectionHolder) deviceManager.delegate).gateway)).delegate;
            handlerFromGateway.post(task);
        }

        // As in onComplete, onEnd runs here even when no listener is set.
        this.onEnd();
    }



    /**
     * Unlike completion and error, progress never calls onEnd, so a request can report many times.
     */
    public void onProgress(Object progressData)
    {
        if (this.mListener != null)
        {
            DeviceManager deviceManager = DeviceManager.getInstance();
            DispatchTask task = new DispatchTask(this, progressData, 0);
            Handler handler = (Handler)((SettingsGateway)(((ConnectionHolder) deviceManager.delegate).gateway)).delegate;
            handler.post(task);
        }
    }


    public abstract void run(Context context);
}
