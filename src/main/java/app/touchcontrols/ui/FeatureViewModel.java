package app.touchcontrols.ui;

import app.coroutines.CoroutineScope;

import app.coroutines.CoroutineLauncher;

import app.partner.CoroutineErrorHandler;

import app.flow2.FlowCollectorRef;
import app.flow2.FlowUtils;
import app.flow2.SharingStrategy;

import app.compose.ComposeFlags;
import app.compose.MutableState;

import app.lang.Lazy2;

import app.spotify.SpotifyHolder;

import app.events.holders.EventManagerWrapper;

import app.voice.VoiceControlManager;
import app.voice.VoiceControlRegistry;

import app.di12.AppContainer;

import com.rentenia.sdk.android.api.feature.feature.CallbackDispatcher;

import app.collections.common.EmptyList;

import app.callbacks.AppUtils;

import app.lifecycle.CloseableCoroutineScope;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.u0_2;

import app.coroutines.context.CoroutineContextHolder;

/**
 * View model holding the voice control UI state and the collectors that keep it current.
 */
public final class FeatureViewModel extends u0_2 implements CoroutineScope {
    /**
     * This initializer runs before the constructor body, so getCoroutineContext can use
     * lifecycleScope when stateIn is called with this as scope.
     */
    public final CoroutineErrorHandler lifecycleScope = new CoroutineErrorHandler(this);
    public final MutableState uiState;
    public final FlowCollectorRef stateFlow;

    public FeatureViewModel() {
        // Decided once at construction: version 6.0 or higher gives true, and 5.9 gives false.
        boolean z = AppContainer.appInfo.getVersion() >= 6.0f;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Initial state is true, no key, and an empty command list until the collectors write.
        this.uiState = ComposeFlags.createState(new VoiceControlState(true, null, emptyList, z));
        this.stateFlow = FlowUtils.stateIn(((EventManagerWrapper) ((Lazy2) SpotifyHolder.instance.getSessionState().eventManagerState).getValue()).eventManager.events, this, SharingStrategy.whileSubscribed(3, 0L));
        // Launched only after uiState is assigned, because its collectors write to it.
        CoroutineLauncher.launch(this, null, null, new LoadFeatureState(this, null), 3);
        VoiceControlManager voiceControlManager = VoiceControlRegistry.manager;
        FlowUtils.launchIn(AppUtils.createFlow(new CallbackDispatcher(this, 29)), p0_2.l(this));
    }

    @Override // app.coroutines.CoroutineScope
    public final CoroutineContextHolder getCoroutineContext() {
        CloseableCoroutineScope scope = p0_2.l(this);
        CoroutineErrorHandler coroutineErrorHandler = this.lifecycleScope;
        return scope.coroutineContext.plus(coroutineErrorHandler);
    }
}
