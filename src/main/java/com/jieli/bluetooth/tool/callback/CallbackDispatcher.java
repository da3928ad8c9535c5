/*
 * Holds one event type and two untyped values, and acts as whichever callback interface the caller
 * invokes. Each callback method casts target and payload to the types it needs. f, execute and
 * onCallback also branch on eventType. The results go to several places: listener notifications
 * forwarded to RcspEventListenerManager or TwsEventListenerHelper, Firebase Remote Config fetch
 * outcomes saved as preferences, event rows deleted by SQL, and a device id stored in shared
 * preferences. A dispatcher must only be invoked through the method matching the types it was
 * built with, otherwise a cast throws ClassCastException.
 */
package com.jieli.bluetooth.tool.callback;

import Xn.p_2;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.j_2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.alarm.AlarmListInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.fm.FmStatusInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingChannelsStatus;
import com.jieli.bluetooth.bean.device.music.MusicNameInfo;
import com.jieli.bluetooth.bean.device.pc_slave.PCSlavePlayStatusInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFAudioSourceInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFPlayStatusInfo;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

import d3.E_2;
import d3.v_2;

import app.rentenia.session.DeviceSessionManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.holder2.o_2;

import t4.r_2;

import vu.e_2;

public final class CallbackDispatcher implements
        CbBasicHelper.ICallbackHandler,
        P2.f_2,
        e_2,
        Xn.d_2,
        ql.f_2,
        dn.f_2,
        dn.a_2,
        o_2,
        L1.b_2,
        Bl.a_2 {

    /**
     * Read only by f, execute and onCallback to pick a branch; the other callback methods ignore
     * it.
     */
    public final int eventType;

    public final Object target;

    /**
     * Must be null-safe only where a method checks it; d is the only method that handles a null
     * payload explicitly.
     */
    public final Object payload;

    public CallbackDispatcher(int eventType, Object target, Object payload) {
        this.eventType = eventType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object A(dn.o_2 task) {
        jp.d_2 fetchHandler = (jp.d_2) this.target;
        Date fetchTime = (Date) this.payload;
        // Record the outcome of the fetch: -1 success, 2 throttled, 1 failure
        if (task.l()) {
            jp.f_2 metadata = fetchHandler.g;
            // Each edit is made while holding the monitor of the object in metadata field b;
            // apply() then writes the preferences asynchronously.
            synchronized (metadata.b) {
                metadata.a.edit()
                        .putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", fetchTime.getTime())
                        .apply();
            }
        } else {
            Exception exception = task.i();
            // A failed task whose exception is null leaves the stored fetch status unchanged.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    jp.f_2 metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    jp.f_2 metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Hands back the same task, so whatever continues from this callback sees the original
        // result.
        return task;
    }

    @Override
    public void a(Exception exception) {
        dn.g_2 source = (dn.g_2) this.target;
        // Exactly one of c or d is called: c with the exception, or, when there is none, d with
        // the payload.
        if (exception != null) {
            source.c(exception);
        } else {
            source.d((co.a_2) this.payload);
        }
    }

    @Override
    public void f(Object o1) {
        switch (this.eventType) {
            // Only event 18 reports a discovery with a jq.a_2 payload; every other event type is
            // treated as a received command, so its payload must be a kq.c_2.
            case 18:
                ((gq.d_2) o1).onDiscovery((BluetoothDevice) this.target, (jq.a_2) this.payload);
                break;
            default:
                ((gq.d_2) o1).onReceiveCommand((BluetoothDevice) this.target, (kq.c_2) this.payload);
                break;
        }
    }

    @Override
    public Object n(p_2 container) {
        // The Context is looked up from the container, turned into a version string by the
        // payload, and paired with the target string in the returned object.
        Context context = (Context) container.a(Context.class);
        String version = ((hp.d_2) this.payload).d(context);
        return new hp.a_2((String) this.target, version);
    }

    @Override
    public Object execute() {
        switch (this.eventType) {
            case 22: {
                Al.l store = (Al.l) ((zl.g_2) this.target).c;
                Iterable ids = (Iterable) this.payload;
                // An empty id collection skips the statement entirely, so no DELETE is compiled
                // with an empty id list.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + Al.l.h(ids);
                    store.a().compileStatement(sql).execute();
                }
                break;
            }
            // Every event type other than 22 expects a map from key to count. Each entry is
            // reported through f with the INVALID_PAYLOD reason. For example, the entry ("x", 3)
            // becomes f(3L, INVALID_PAYLOD, "x"). A null count throws NullPointerException when it
            // is unboxed.
            default: {
                zl.g_2 guard = (zl.g_2) this.target;
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) this.payload).entrySet()) {
                    long count = entry.getValue().intValue();
                    ((Al.l) guard.i).f(count, wl.c_2.INVALID_PAYLOD, entry.getKey());
                }
                break;
            }
        }
        // Both branches return null.
        return null;
    }

    @Override
    public void onCallback(Object obj) {
        // Events 0 to 8 pick the RcspEventListenerManager.a overload through the payload's cast
        // type. For example, event 6 passes an FmStatusInfo. Any other value, including negatives,
        // goes to TwsEventListenerHelper with a DevBroadcastMsg payload.
        switch (this.eventType) {
            case 0:
                RcspEventListenerManager.a(
                        (BluetoothDevice) this.target,
                        (VolumeInfo) this.payload,
                        (IRcspEventListener) obj);
                break;
            case 1:
                RcspEventListenerManager.a(
                        (BluetoothDevice) this.target,
                        (SPDIFPlayStatusInfo) this.payload,
                        (IRcspEventListener) obj);
                break;
            case 2:
                RcspEventListenerManager.a(
                        (BluetoothDevice) this.target,
                        (MusicNameInfo) this.payload,
                        (IRcspEventListener) obj);
                break;
            case 3:
                RcspEventListenerManager.a(
                        (BluetoothDevice) this.target,
                        (HearingChannelsStatus) this.payload,
                        (IRcspEventListener) obj);
                break;
            case 4:
                RcspEventListenerManager.a(
                        (BluetoothDevice) this.target,
                        (PCSlavePlayStatusInfo) this.payload,
                        (IRcspEventListener) obj);
                break;
            case 5:
                RcspEventListenerManager.a(
                        (BluetoothDevice) this.target,
                        (SPDIFAudioSourceInfo) this.payload,
                        (IRcspEventListener) obj);
                break;
            case 6:
                RcspEventListenerManager.a(
                        (BluetoothDevice) this.target,
                        (FmStatusInfo) this.payload,
                        (IRcspEventListener) obj);
                break;
            case 7:
                RcspEventListenerManager.a(
                        (BluetoothDevice) this.target,
                        (AlarmListInfo) this.payload,
                        (IRcspEventListener) obj);
                break;
            case 8:
                RcspEventListenerManager.a(
                        (BluetoothDevice) this.target,
                        (DoubleConnectionState) this.payload,
                        (IRcspEventListener) obj);
                break;
            default:
                TwsEventListenerHelper.a(
                        (BluetoothDevice) this.target,
                        (DevBroadcastMsg) this.payload,
                        (ITwsEventListener) obj);
                break;
        }
    }

    @Override
    public dn.o_2 h(Object o) {
        jp.a_2 container = (jp.a_2) this.target;
        jp.b_2 values = (jp.b_2) this.payload;
        // Only the assignment to container.c is done under the container's monitor. The returned
        // value comes from a second call to Jm.a_2.A with the same values, not from the stored
        // field.
        synchronized (container) {
            container.c = Jm.a_2.A(values);
        }
        return Jm.a_2.A(values);
    }

    @Override
    public void d(Fu.b_2 emitter) {
        DeviceSessionManager manager = (DeviceSessionManager) this.target;
        SharedPreferences.Editor editor;
        // If no editor can be obtained, the emitter is still completed through a() and nothing is
        // written.
        try {
            editor = manager.settings.preferences.edit();
        } catch (Exception e) {
            emitter.a();
            return;
        }
        String deviceId = (String) this.payload;
        try {
            // A null id removes the key instead of storing a null string.
            if (deviceId == null) {
                editor.remove("DEVICE_ID");
            } else {
                editor.putString("DEVICE_ID", deviceId);
            }
            editor.apply();
        } catch (Exception e) {
            // Completes even when the device id could not be stored
        }
        // Reached on every path past the editor, so a() runs exactly once whether or not the write
        // succeeded.
        emitter.a();
    }

    @Override
    public void accept(Object t) {
        E_2 listener = (E_2) t;
        W2.c_2 dispatcher = (W2.c_2) this.target;
        // Forwards fields a and b of the target together with the payload to the listener's B.
        listener.B(dispatcher.a, dispatcher.b, (v_2) this.payload);
    }

    @Override
    public void onCancel() {
        ((r_2) this.target).cancel();
        ((j_2) this.payload).run();
    }
}
