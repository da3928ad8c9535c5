/*
 * Holds the removal screen state and moves it through the dismiss, continue and removing steps,
 * logging analytics on cancel and confirm. It also shares the app event stream within its own
 * scope. That scope's context adds an error reporter to the view model scope.
 */
package mibevo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.analytics.Tracker;

import app.appkit2.AnalyticsEvent;

import app.core.AppRegistry;

import app.events4.EventManagerWrapper;

import bridanix.ViewModelErrorReporter;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

import kotlin.collections.MapsKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class MibeVoViewModel extends ViewModel implements CoroutineScope {
    public final ViewModelErrorReporter handler = new ViewModelErrorReporter(this, "RemoveAccountViewModel");
    /**
     * With structural equality, setting an equal MibeVoState notifies no readers and so causes no
     * recomposition.
     */
    public final MutableState state = SnapshotStateKt.mutableStateOf(new MibeVoState(false, false), SnapshotStateKt.structuralEqualityPolicy());
    /**
     * The events are collected only while something subscribes, and collection stops as soon as
     * the last subscriber leaves. Nothing is replayed, so later subscribers miss earlier events.
     */
    public final SharedFlow removalStatus = FlowKt.shareIn(((EventManagerWrapper) ((Lazy) AppRegistry.instance.container().eventManager).getValue()).getEventManager().events, this, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);

    public final void onDialogDismiss() {
        Tracker.instance.track(new AnalyticsEvent("user_profile_removal_confirmation",
                MapsKt.mapOf(new Pair("profile_removal_status", "profile-removal-canceled"))));
        MutableState state = this.state;
        // Mask 1 keeps showLoading and sets showDialog to false.
        state.setValue(MibeVoState.copy((MibeVoState) state.getValue(), false, 1));
    }

    /** Continue on the removal screen: asks for confirmation (the dialog opens). */
    public final void onContinueClick() {
        MibeVoState current = (MibeVoState) this.state.getValue();
        this.state.setValue(new MibeVoState(current.showLoading, true));
    }

    /** The confirmation was declined: same as dismissing the dialog. */
    public final void cancelRemoval() {
        onDialogDismiss();
    }

    /** The removal runs ([removing] true: the dialog closes and the screen shows progress) or ended. */
    public final void setRemoving(boolean removing) {
        // Only the start of removal is logged; ending it logs nothing.
        if (removing) {
            Tracker.instance.track(new AnalyticsEvent("user_profile_removal_confirmation",
                    MapsKt.mapOf(new Pair("profile_removal_status", "profile-removal-confirmed"))));
        }
        // In either case the dialog closes and showLoading takes the argument's value.
        this.state.setValue(new MibeVoState(removing, false));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Built on every call; coroutines started here share the view model scope's job, so they
        // end when the view model is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        ViewModelErrorReporter handler = this.handler;
        return scope.getCoroutineContext().plus(handler);
    }
}
