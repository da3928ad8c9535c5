/*
 * Runs a periodic tick loop that repeatedly sleeps for a fixed interval and then calls onTimerTick
 * on the DataHandler2 held by the AuthBundle. The loop continues while the volatile running flag
 * is true and stops early once that handler is null. On exit it clears the timer reference on the
 * SettingsGateway delegate, but only when that reference is still this thread.
 */
package app.holder2;

import app.dispatch3.AuthBundle;
import app.settings4.SettingsGateway;
import logging.Logger2;

public final class TimerThread extends Thread {
    /**
     * Volatile so that a clear from another thread stops the loop after the current sleep and
     * tick.
     */
    public volatile boolean running;

    public final long intervalMillis;
    public final AuthBundle owner;

    public final SettingsGateway holder;

    public TimerThread(AuthBundle authBundle, long j, SettingsGateway settingsGateway) {
        super("TimerThread");
        this.owner = authBundle;
        this.intervalMillis = j;
        this.holder = settingsGateway;
    }

    @Override
    public final void run() {
        // An interrupt only cuts the sleep short; the tick still runs and the loop goes on while
        // running is true.
        while (this.running) {
            try {
                Thread.sleep(intervalMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            DataHandler2 dataHandlerWeakReference = (DataHandler2) this.owner.dataHandler;
            if (dataHandlerWeakReference == null) {
                break;
            }
            dataHandlerWeakReference.onTimerTick();
        }
        this.running = false;
        Logger2.log(4, "DataHandler", "TimerThread is end....name : " + getName());
        SettingsGateway settingsGateway = this.holder;
        if (settingsGateway != null) {
            long id = getId();
            DataHandler2 dataHandler2 = (DataHandler2) settingsGateway.delegate;
            Thread thread = dataHandler2.timerThread;
            // Clear the handler's reference only if it still points at this thread
            if (thread != null && thread.getId() == id) {
                dataHandler2.timerThread = null;
            }
        }
    }

    @Override
    public final synchronized void start() {
        // Set before super.start so the loop condition already holds when run first checks it.
        this.running = true;
        super.start();
        Logger2.log(4, "DataHandler", "TimerThread is start....name : " + getName());
        SettingsGateway settingsGateway = this.holder;
        if (settingsGateway != null) {
            getId();
        }
    }
}
