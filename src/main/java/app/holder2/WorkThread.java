/*
 * Runs a HandlerThread whose Handler feeds queued DataPackets into the AuthBundle's DataHandler2
 * through addData. Messages with what 1 carry send data and messages with what 2 carry received
 * data; any other what is ignored.
 */
package app.holder2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import app.dispatch3.AuthBundle;
import logging.Logger2;
import protocol.DataPacket;

public final class WorkThread extends HandlerThread implements Handler.Callback {
    public Handler handler;

    public final AuthBundle owner;

    public WorkThread(AuthBundle authBundle) {
        // The second argument is the thread priority passed to HandlerThread.
        super("Work_Thread", 10);
        this.owner = authBundle;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            DataPacket dataPacket = (DataPacket) message.obj;
            // A null handler drops the packet, which is only logged when a handler exists.
            DataHandler2 dataHandler2 = (DataHandler2) this.owner.dataHandler;
            if (dataHandler2 != null) {
                Logger2.log(2, "DataHandler", "-tryToAddSendData-  ret : " + dataHandler2.addData(dataPacket) + ",isWaiting = " + dataHandler2.waiting);
            }
        } else if (i == 2) {
            DataPacket dataPacket2 = (DataPacket) message.obj;
            DataHandler2 dataHandler3 = (DataHandler2) this.owner.dataHandler;
            if (dataHandler3 != null && dataPacket2 != null) {
                Logger2.log(2, "DataHandler", "-tryToAddRecvData-  ret : " + dataHandler3.addData(dataPacket2) + ",isWaiting = " + dataHandler3.waiting);
            }
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

    @Override // android.os.HandlerThread
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        // Created only once the looper is ready, so handler stays null until onLooperPrepared has
        // run.
        this.handler = new Handler(getLooper(), this);
    }
}
