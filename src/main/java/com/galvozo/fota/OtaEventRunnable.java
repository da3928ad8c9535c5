/*
 * Wraps one OTA lifecycle notification for a single listener as a Runnable. Event type 0 calls
 * onOtaStart, 1 calls onOtaPause and 2 calls onOtaContinue; any other value, including a negative
 * one, calls onOtaFinish. A null listener throws when the runnable runs.
 */
package com.galvozo.fota;

/**
 * A wrapper class for OTA events.
 */
public final class OtaEventRunnable implements Runnable{
    public final int eventType;
    public final OtaManager.EventListener listener;

    public OtaEventRunnable(OtaManager.EventListener listener, int eventType) {
        this.eventType = eventType;
        this.listener = listener;
    }


    @Override
    public final void run() {
        switch (eventType) {
            case 0:
                listener.onOtaStart();
                break;
            case 1:
                listener.onOtaPause();
                break;
            case 2:
                listener.onOtaContinue();
                break;
            default:
                listener.onOtaFinish();
                break;
        }
    }
}
