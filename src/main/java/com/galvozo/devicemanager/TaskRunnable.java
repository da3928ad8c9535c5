/*
 * Bundles a target and an argument for later execution on a Handler thread. run picks the
 * operation from kind and casts both fields to the types that operation needs.
 */
package com.galvozo.devicemanager;

import com.galvozo.devicemanager.cmd.Request;

/**
 * 线程任务
 */
public final class TaskRunnable implements Runnable {

    public static final int TYPE_DELETE_BLOCK = 0;
    public static final int TYPE_PARSE_FRAME = 4;

    public final int kind;

    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kinds 1 to 3 pass the target callback and the argument to DeviceCommManager's static
        // dispatchers. TYPE_PARSE_FRAME has no case of its own: it and any other unmatched kind
        // reach the default, which treats the target as a FrameParser.
        switch(this.kind) {
            case TYPE_DELETE_BLOCK:
                ((ABBlockDb)this.target).deleteBlockRecord2((String) this.argument);
                return;
            case 1:
                DeviceCommManager.dispatchNotification((DeviceCommManager.NotificationCallback)this.target, this.argument);
                return;
            case 2:
                DeviceCommManager.dispatchInfo((DeviceCommManager.DeviceInfoCallback)this.target, this.argument);
                return;
            case 3:
                DeviceCommManager.dispatchRequest((DeviceCommManager.RequestCallback)this.target, (Request)this.argument);
                return;
            default:
                ((FrameParser)this.target).parseFrames((byte[])this.argument);
        }
    }
}
