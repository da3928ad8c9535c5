/*
 * One shared background HandlerThread carrying progress updates, library loading and m3u8 work;
 * callers invoke ensureHandler before each use of handler.
 */
package com.jieli.audio.media_player;

import android.os.Handler;
import android.os.HandlerThread;

public final class TaskThread extends HandlerThread {
    public static final TaskThread INSTANCE = new TaskThread("TaskHandleThread");

    public Handler handler;

    // starts the thread and creates its handler on first use
    public final void ensureHandler() {
        if (handler == null) {
            start();
            // getLooper blocks until the started thread has prepared its looper, so the handler is
            // bound to that thread.
            handler = new Handler(getLooper());
        }
    }

    public TaskThread(String string) {
        super(string);
    }


}
