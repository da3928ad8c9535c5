/*
 * Keeps the global device listeners for a control and fans results out to them. dispatchChanged
 * delivers through onChanged and dispatchRead through onRead, both while holding the list's
 * monitor. Registration and removal take the same monitor and ignore duplicates or absent entries,
 * so each listener is held at most once. Subclasses supply handleRequest.
 */
package app.lorvevel.control;

import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.control.LorvevelBaseControl;
import com.lorvevel.sdk.api.control.LorvevelDeviceListener;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class SdkBaseControl implements LorvevelBaseControl {
    public final LorvevelLogger logger;

    /**
     * List of global device listeners; all of them are notified of changed and read events.
     */
    public final LinkedList listeners;

    /**
     * Each concrete control decides how to carry out a request.
     */
    public abstract boolean  handleRequest(FotaRequest request);


    /**
     * The listener list starts empty; nothing is dispatched to anyone until a listener is
     * registered.
     */
    public SdkBaseControl() {
        this.logger = LorvevelLogger.getInstance();
        this.listeners = new LinkedList();
    }


    @Override
    public final void registerGlobalListener(LorvevelDeviceListener listener) {
        this.logger.d("SDKBaseControl", "function = registerGlobalListener");
        synchronized (this.listeners) {
            // contains uses equals, so a listener equal to one already held is not added again.
            if (!this.listeners.contains(listener)) {
                this.logger.d("SDKBaseControl", "state = gDeviceListenerList.add()");
                listeners.add(listener);
                this.logger.d("SDKBaseControl", "variable = gDeviceListenerList size: " + this.listeners.size());
            }
        }
    }

    @Override
    public final void unregisterGlobalListener(LorvevelDeviceListener listener) {
        logger.d("SDKBaseControl", "function = unregisterGlobalListener");

        synchronized(listeners) {
            // Removing an absent listener changes nothing and logs nothing beyond the entry line.
            if (listeners.contains(listener)) {
                logger.d("SDKBaseControl", "state = gDeviceListenerList.remove()");
                listeners.remove(listener);
                logger.d("SDKBaseControl", "variable = gDeviceListenerList size: " + listeners.size());
            }
        }
    }

    public final void dispatchChanged(LorvevelStatusCode code, LorvevelBaseMsg msg) {
        this.logger.d("SDKBaseControl", "function = onGlobalChanged");

        // Listeners run while the list monitor is held. A listener that registers or unregisters
        // from its callback re-enters the monitor on the same thread; dispatch iterates over a
        // copy of the list, so such a change takes effect from the next event.
        synchronized(listeners) {
            logger.d("SDKBaseControl", "variable = code: " + code.getDescription());

            // A null message is still dispatched; only its logging is skipped.
            if (msg != null) {
                logger.d("SDKBaseControl", "variable = msg: " + msg.getMsgID().getCmdName());
                logger.d("SDKBaseControl", "variable = isPush: " + msg.isPush());
            }

            Iterator iterator = new LinkedList(listeners).iterator();
            while (iterator.hasNext()) {
                ((LorvevelDeviceListener) iterator.next()).onChanged(code, msg);
            }
        }

    }

    /**
     * Same locking and copy-based iteration as dispatchChanged, but calls onRead and logs no push
     * flag.
     */
    public final void dispatchRead(LorvevelStatusCode code, LorvevelBaseMsg msg) {
        this.logger.d("SDKBaseControl", "function = onGlobalRead");
        synchronized (listeners) {
            logger.d("SDKBaseControl", "variable = code: " + code.getDescription());

            if (msg != null) {
                logger.d("SDKBaseControl", "variable = msg: " + msg.getMsgID().getCmdName());
            }

            Iterator iterator = new LinkedList(listeners).iterator();

            while (iterator.hasNext()) {
                ((LorvevelDeviceListener) iterator.next()).onRead(code, msg);
            }
        }
    }
}
