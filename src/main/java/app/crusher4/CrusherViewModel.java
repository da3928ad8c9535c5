/*
 * View model that owns the BridaNix and crusher state as Compose mutable state and serves as its
 * own coroutine scope. The constructor launches CrusherCollectorLambda, which wires up the flows;
 * each of their lambdas rewrites one slot of that state through copy.
 */
package app.crusher4;

import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.crusherdata.CrusherDataSource;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

import bridanix.ViewModelErrorReporter;

import app.registry.FeatureRegistry;

import androidx.compose.runtime.MutableState;

import kotlin.collections.EmptyList;

import kotlin.Lazy;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;


public final class CrusherViewModel extends ViewModel implements CoroutineScope {
    /**
     * Added to every context this scope returns.
     */
    public final ViewModelErrorReporter errorHandler = new ViewModelErrorReporter(this, "CrusherViewModel");
    /**
     * Initial state: showBridaNix true, no fragment key, no voice commands, crusher off and level
     * 0. With structural equality, writing a state equal to the current one does not count as a
     * change.
     */
    public final MutableState uiState = SnapshotStateKt.mutableStateOf(new BridaNixState(true, null, EmptyList.INSTANCE, false, 0.0f), SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Shares the crusher data store's flow. The upstream runs only while there are subscribers,
     * stops as soon as the last one leaves, and replays nothing to new subscribers.
     */
    public final SharedFlow sharedCrusherData = FlowKt.shareIn(((CrusherDataSource) ((Lazy) FeatureRegistry.host.requireSettings().crusherDataLazy).getValue()).store.flow, this, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);

    public CrusherViewModel() {
        // Field initialisers have already run at this point, so uiState exists before the
        // collector body reads it.
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CrusherCollectorLambda(this, null));
    }

    public final BridaNixState currentState() {
        return (BridaNixState) this.uiState.getValue();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        ViewModelErrorReporter errorHandler = this.errorHandler;
        // Built from viewModelScope, so coroutines launched on this object end when the view model
        // is cleared.
        return scope.getCoroutineContext().plus(errorHandler);
    }
}
