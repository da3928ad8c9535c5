/*
 * Startup body launched by CrusherViewModel that starts four flow collections, each feeding the
 * view model's state. Commands come through CrusherCommandsFlow. The BridaNix key and visibility
 * flows feed CrusherStateUpdateLambda and CrusherBooleanUpdateLambda, and the crusher capability's
 * state feeds CrusherFlagUpdateLambda. launchIn returns at once, so the body finishes without
 * waiting on any flow.
 */
package app.crusher4;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.CoroutineScope;

import app.flow2.CollectFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.media3.FeatureHost;

import app.adapters.CrusherCommandsFlow;

import app.bridanix.BridaNixFlows;

import app.registry.FeatureRegistry;

import app.voice.VoiceControlManager;
import app.voice.VoiceControlRegistry;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;

import com.rentenia.feature.crusher.domain.CrusherCapability;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.callbacks.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;

public final class CrusherCollectorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CrusherViewModel viewModel;

    public CrusherCollectorLambda(CrusherViewModel crusherViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = crusherViewModel;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        CrusherCollectorLambda crusherCollectorLambda = (CrusherCollectorLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        crusherCollectorLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CrusherCollectorLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VoiceControlManager voiceControlManager = VoiceControlRegistry.manager;
        CrusherViewModel crusherViewModel = this.viewModel;
        // Runs in viewModelScope, so it stops when that scope is cancelled.
        FlowKt.launchIn(AppUtils.createFlow(new CrusherCommandsFlow(crusherViewModel, 1)), ViewModelKt.getViewModelScope(crusherViewModel));
        FeatureHost host = FeatureRegistry.host;
        // The settings' lazy BridaNixFlows is resolved here, and its key and visible flows are
        // collected below.
        BridaNixFlows value = (BridaNixFlows) ((Lazy) host.requireSettings().bridaNixLazy).getValue();
        MutableStateFlow mutableStateFlow = value.key;
        CrusherStateUpdateLambda crusherStateUpdateLambda = new CrusherStateUpdateLambda(crusherViewModel, null);
        // Values of the key flow go to CrusherStateUpdateLambda, whose invoke casts them to
        // BridaNixKey.
        FlowKt.launchIn(new CollectFlow(mutableStateFlow, crusherStateUpdateLambda, 4), ViewModelKt.getViewModelScope(crusherViewModel));
        CrusherBooleanUpdateLambda crusherBooleanUpdateLambda = new CrusherBooleanUpdateLambda(crusherViewModel, null);
        FlowKt.launchIn(new CollectFlow(value.visible, crusherBooleanUpdateLambda, 4), ViewModelKt.getViewModelScope(crusherViewModel));
        CrusherCapability crusherCapability = host.getCrusherModule().capability;
        // Checked only after the first three collections are launched, so a missing capability
        // throws while those are already running.
        if (crusherCapability == null) {
            throw new IllegalStateException("Not initialized! Call initialize() first");
        }
        Flow state = crusherCapability.getState();
        CrusherFlagUpdateLambda crusherFlagUpdateLambda = new CrusherFlagUpdateLambda(crusherViewModel, null);
        // Launched in the view model itself rather than in viewModelScope, so its context also
        // carries the error reporter added in getCoroutineContext.
        FlowKt.launchIn(new CollectFlow(state, crusherFlagUpdateLambda, 4), crusherViewModel);
        return Unit.INSTANCE;
    }
}
