/*
 * Holds a manager, a value and an action type so that a manager call can run later as a Runnable.
 * Type 0 passes the value to handleActionValue; every other type passes it to
 * handleDefaultActionValue, and both are static calls that take the manager.
 */
package com.galvozo.fota;

/**
 * Runs an action on an OtaManager with an int value.
 */
public final class OtaActionRunnable implements Runnable {
    public final int actionType;
    public final OtaManager manager;
    public final int value;

    public OtaActionRunnable(OtaManager manager, int value, int actionType) {
        this.actionType = actionType;
        this.manager = manager;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0:
                OtaManager.handleActionValue(manager, value);
                break;
            default:
                OtaManager.handleDefaultActionValue(manager, value);
                break;
        }
    }
}
