package app.crusher4;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;

import app.crusherdata.CrusherDataSource;

import app.flow2.FlowCollectorRef;
import app.flow2.FlowUtils;
import app.flow2.SharingPolicy;

import app.partner.CoroutineErrorHandler;

import app.registry.FeatureRegistry;

import app.runtime.ComposeFlags;
import app.runtime.MutableState;

import app.collections.EmptyList;

import app.lang.Lazy2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import app.continuation.CoroutineContextHolder;

import app.lifecyclescope.CloseableScope;

public final class CrusherViewModel extends ViewModel implements CoroutineScope {
    /**
     * Declared first, so it is set before later initializers pass this as a scope.
     */
    public final CoroutineErrorHandler errorHandler = new CoroutineErrorHandler(this);
    /**
     * Initial state in copy field order: true, no key, no commands, disabled, level 0.
     */
    public final MutableState uiState = ComposeFlags.createState(new BridaNixState(true, null, EmptyList.INSTANCE, false, 0.0f));
    public final FlowCollectorRef sharedCrusherData = FlowUtils.share(((CrusherDataSource) ((Lazy2) FeatureRegistry.host.requireSettings().crusherDataLazy).getValue()).store.flow, this, SharingPolicy.of(3, 0L));

    public CrusherViewModel() {
        // Field initializers have already run, so uiState exists before any collector writes to
        // it. The mask 3 leaves the first two launch arguments at their defaults.
        CoroutineLauncher.launch$default(this, null, null, new CrusherCollectorLambda(this, null), 3);
    }

    public final BridaNixState currentState() {
        return (BridaNixState) this.uiState.getValue();
    }

    @Override
    public final CoroutineContextHolder getCoroutineContext() {
        // Coroutines launched with this view model as scope get errorHandler added to this
        // context.
        CloseableScope scope = p0_2.l(this);
        CoroutineErrorHandler errorHandler = this.errorHandler;
        return scope.coroutineContext.plus(errorHandler);
    }
}
