/*
 * Packs up to three arguments and a mode into a Callable, so one class can stand for four
 * different deferred tasks. call() casts first, second and third to the types its mode expects and
 * runs that task. The tasks are a provider lambda that selects and fetches subgroups, a transport
 * write that waits for a response, building an interactor from the session manager's provider, and
 * a lookup in a WorkDatabase.
 */
package com.rentenia.sdk.android.bravonix.data.lorvevel;

import G4.o_2;

import app.rentenia.session.DeviceSessionManager;
import session.SessionFunctionAdapter;
import session.SessionManagerFunction;

import androidx.work.impl.WorkDatabase;

import com.lorvevel.sdk.api.message.LorvevelLeAudioBroadcastSource;
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource;
import com.rentenia.sdk.android.transport.gaia.GaiaRpcTransport;
import com.rentenia.sdk.android.transport.rpc.model.RpcRequestData;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import vu.C_2;

public final class LorvevelCallable implements Callable {
    public final Serializable third;
    /** Selects which task is run on call. */
    public final int mode;
    public final Object first;
    public final Object second;

    public LorvevelCallable(Object first, Object second, Serializable third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws IOException {
        // Arguments are cast without checks, so a mode that does not match the argument types
        // throws ClassCastException at call time. Mode 3, any higher mode and any negative mode
        // run the default branch.
        switch (mode) {
            case 0:
                return LorvevelBravonixDataProvider.selectAndFetchSubgroups$lambda$17((LorvevelBravonixDataProvider) first, (LorvevelLeAudioBroadcastSource) second, (BravonixSource) third);
            case 1:
                return GaiaRpcTransport.writeWithResponse$lambda$0((GaiaRpcTransport) first, (RpcRequestData) second, (byte[]) third);
            case 2:
                {
                    DeviceSessionManager manager = (DeviceSessionManager) first;
                    ArrayList list = (ArrayList) third;
                    C_2 interactor = manager.interactorProvider.getInteractor((String) second, list);
                    SessionManagerFunction function = new SessionManagerFunction(manager, 3);
                    SessionFunctionAdapter adapter = new SessionFunctionAdapter(function, 1);
                    return new Ku.f_2(interactor, adapter, 1);
                }
            default:
                {
                    WorkDatabase database = ((y4.f_2) first).e;
                    o_2 dao = database.h();
                    String id = (String) third;
                    // The looked-up list is appended to the caller's list held in second before
                    // the return value is computed, so the caller sees it there as a side effect.
                    ArrayList list = dao.k(id);
                    ((ArrayList) second).addAll(list);
                    return database.g().t(id);
                }
        }
    }
}
