package bridanix;

import Mw.C_2;
import Mw.CoroutineScope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import e0.h0_2;

import app.eventholder.EventSink;

import Pw.n0_2;
import Pw.t_2;
import Pw.w0_2;

import Zu.o_2;

import app.transport.dispatch.BridaNixProvider;

import ev.CoroutineContext;

/**
 * Holds the cross-selling tile state. Its coroutine context adds TileExceptionHandler, so uncaught
 * failures in coroutines started on this scope are reported and logged.
 */
public final class TileViewModel extends ViewModel implements CoroutineScope {
    public final h0_2 stateHolder;
    /**
     * Field initializers run before the constructor body, so the handler already exists when the
     * constructor starts its first coroutine.
     */
    public final TileExceptionHandler exceptionHandler = new TileExceptionHandler(this);

    public final n0_2 uiState;

    public TileViewModel() {
        // The initial state shows cross-selling, with no fragment selected.
        h0_2 sf = e0.b_2.v(new State2(true, null));
        this.stateHolder = sf;
        this.uiState = t_2.x(((EventSink) ((o_2) BridaNixProvider.instance.component().eventSink).getValue()).eventManager.flow, this, w0_2.a(3, 0L));
        // This launch is the last step, after stateHolder and uiState are assigned, because the
        // collectors it sets up read and write stateHolder.
        C_2.A(this, null, null, new ObserveTileStateLambda(this, null), 3);
    }


    @Override
    public final CoroutineContext getCoroutineContext() {
        return p0_2.l(this).a.plus(this.exceptionHandler);
    }
}
