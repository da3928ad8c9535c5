// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.control;

/** Keeps the listeners that receive every answer and notification of a device control. */
public interface LorvevelBaseControl {
    void registerGlobalListener(LorvevelDeviceListener listener);

    void unregisterGlobalListener(LorvevelDeviceListener listener);
}
