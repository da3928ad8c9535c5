/*
 * Each setActive call becomes message code 1 on the owner's handler, with the boolean as the
 * message object, so the owner's handler deals with it in message order.
 */
package app.tasks;

import android.os.Handler;

public final class BooleanStateNotifier implements BooleanStateListener {

    public final DeviceInfoContinuation owner;

    public BooleanStateNotifier(DeviceInfoContinuation owner) {
        this.owner = owner;
    }

    @Override  // app.tasks.BooleanStateListener
    public final void setActive( boolean active ) {
        Handler mHandler = this.owner.handler;
        mHandler.sendMessage(mHandler.obtainMessage(1, active));
    }
}
