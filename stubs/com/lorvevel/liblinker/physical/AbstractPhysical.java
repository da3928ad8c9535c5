// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical;

import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblogger.LorvevelLogger;

/** A physical connection (GATT or RFCOMM) that carries the host's bytes. Methods return 0 on success. */
public abstract class AbstractPhysical {
    protected LorvevelLogger gLogger = LorvevelLogger.getInstance();

    public abstract int open(LinkParam linkParam);

    public abstract int init();

    public abstract boolean isOpened();

    public abstract int write(byte[] data);

    public abstract int close();

    public abstract void destroy();

    public abstract void setReconnectParam(int periodMs, int maxLoopCount, int reconnectDelayMs);

    public abstract void startCheckConnectable();

    public abstract void stopCheckConnectable();
}
