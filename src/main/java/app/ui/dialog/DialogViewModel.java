package app.ui.dialog;

import app.partner.CoroutineErrorHandler;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;

import app.flow2.FlowCollectorRef;
import app.flow2.FlowUtils;
import app.flow.SharingPolicy;

import runtime.LazyValue;

import crosssellingevents.BridaNixEventSource;

import app.purchase2.PurchaseStateHolder;

import composition.ComposeFlags;
import composition.MutableStateFlow;

import coroutine.CoroutineContextHolder;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.u0_2;

/**
 * Holds the cross-selling dialog state. It starts visible with no fragment key until the flows
 * emit.
 */
public final class DialogViewModel extends u0_2 implements CoroutineScope {
    public final CoroutineErrorHandler coroutineElement = new CoroutineErrorHandler(this);
    public final FlowCollectorRef stateFlow;
    public final MutableStateFlow uiState;

    public DialogViewModel() {
        MutableStateFlow initialState = ComposeFlags.createStateFlow(new BridaNixState(true, null));
        this.uiState = initialState;
        this.stateFlow = FlowUtils.stateIn(((BridaNixEventSource) ((LazyValue) PurchaseStateHolder.queue.store().events).getValue()).eventManager.events, this, SharingPolicy.whileSubscribed(3, 0L));
        // InitJob is launched last, so uiState is already assigned when its collectors start
        // writing to it.
        CoroutineLauncher.launch(this, null, null, new InitJob(this, null), 3);
    }

    @Override
    public final CoroutineContextHolder getCoroutineContext() {
        return p0_2.l(this).context.plus(this.coroutineElement);
    }
}
