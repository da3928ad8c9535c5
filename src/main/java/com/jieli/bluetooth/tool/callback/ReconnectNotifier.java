/*
 * Carries a device or address together with a reconnect flag, and delivers it through one of three
 * paths. f sends the address as a string to onNeedReconnect. onCallback sends it as a
 * BluetoothDevice to either the RCSP or the TWS listener helper.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

import gq.e_2;

import app.holder2.o_2;

public final class ReconnectNotifier implements
        CbBasicHelper.ICallbackHandler,
        o_2 {

    public final int eventType;

    /**
     * Cast to String in f but to BluetoothDevice in onCallback, so the value stored here decides
     * which method may be called.
     */
    public final Object address;
    public final boolean needReconnect;

    public ReconnectNotifier(Object address, boolean needReconnect, int eventType) {
        this.eventType = eventType;
        this.address = address;
        this.needReconnect = needReconnect;
    }

    @Override
    public void f(Object listener) {
        ((e_2) listener).onNeedReconnect((String) this.address, this.needReconnect);
    }

    @Override
    public void onCallback(Object obj) {
        // Only event type 0 goes to RcspEventListenerManager; every other value is routed to
        // TwsEventListenerHelper.
        switch (this.eventType) {
            case 0:
                RcspEventListenerManager.a(
                        (BluetoothDevice) this.address,
                        this.needReconnect,
                        (IRcspEventListener) obj);
                break;
            default:
                TwsEventListenerHelper.a(
                        (BluetoothDevice) this.address,
                        this.needReconnect,
                        (ITwsEventListener) obj);
                break;
        }
    }
}
