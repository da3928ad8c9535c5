package bridanix;

import Mw.C_2;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.eventholder.EventSink;

import kotlinx.coroutines.flow.SharedFlow;
import Pw.t_2;
import kotlinx.coroutines.flow.SharingStarted;

import kotlin.Lazy;

import app.transport.dispatch.BridaNixProvider;

import ev.CoroutineContext;

/**
 * Holds the cross-selling tile state. Its coroutine context adds TileExceptionHandler, so uncaught
 * failures in coroutines started on this scope are reported and logged.
 */
public final class TileViewModel extends ViewModel implements CoroutineScope {
    public final ParcelableSnapshotMutableState stateHolder;
    /**
     * Field initializers run before the constructor body, so the handler already exists when the
     * constructor starts its first coroutine.
     */
    public final TileExceptionHandler exceptionHandler = new TileExceptionHandler(this);

    public final SharedFlow uiState;

    public TileViewModel() {
        // The initial state shows cross-selling, with no fragment selected.
        ParcelableSnapshotMutableState sf = e0.b_2.v(new State2(true, null));
        this.stateHolder = sf;
        this.uiState = t_2.x(((EventSink) ((Lazy) BridaNixProvider.instance.component().eventSink).getValue()).getEventManager().getEvents(), this, SharingStarted.a(3, 0L));
        // This launch is the last step, after stateHolder and uiState are assigned, because the
        // collectors it sets up read and write stateHolder.
        C_2.A(this, null, null, new ObserveTileStateLambda(this, null), 3);
    }


    @Override
    public final CoroutineContext getCoroutineContext() {
        return p0_2.l(this).a.plus(this.exceptionHandler);
    }
}
