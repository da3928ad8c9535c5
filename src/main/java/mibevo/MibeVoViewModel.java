package mibevo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import app.analytics.Tracker;

import app.appkit2.AnalyticsEvent;

import app.core.AppRegistry;

import app.events4.EventManagerWrapper;

import app.partner.CoroutineErrorHandler;

import Pw.n0_2;
import Pw.t_2;
import Pw.w0_2;

import bv.C_2;

import e0.h0_2;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class MibeVoViewModel extends ViewModel implements CoroutineScope {
    public final CoroutineErrorHandler handler = new CoroutineErrorHandler(this);
    /**
     * Starts with both loading and dialog set to false.
     */
    public final h0_2 state = e0.b_2.v(new MibeVoState(false, false));
    public final n0_2 removalStatus = t_2.x(((EventManagerWrapper) ((Lazy) AppRegistry.instance.container().eventManager).getValue()).eventManager.events, this, w0_2.a(3, 0L));

    public final void onDialogDismiss() {
        // Tracked before the state change, once for each dismissal.
        Tracker.instance.track(new AnalyticsEvent("user_profile_removal_confirmation",
                C_2.M(new Pair("profile_removal_status", "profile-removal-canceled"))));
        h0_2 state = this.state;
        // Mask 1 keeps showLoading and sets showDialog to false, which closes the dialog.
        state.setValue(MibeVoState.copy((MibeVoState) state.getValue(), false, 1));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        F2.a_2 scope = p0_2.l(this);
        CoroutineErrorHandler handler = this.handler;
        // Coroutines started in this scope carry the error handler in their context.
        return scope.a.plus(handler);
    }
}
