package app.crusher4;

import app.coroutines.CoroutineScope;

import app.flow2.CollectFlow;
import app.flow2.ConnectionFlow;
import app.flow2.FlowUtils;
import app.flow2.MutableStateFlow;

import app.media3.FeatureHost;

import app.adapters.DispatchingFunction;

import app.bridanix.BridaNixFlows;

import app.registry.FeatureRegistry;

import app.voice.VoiceControlManager;
import app.voice.VoiceControlRegistry;

import app.function.BiFunction;

import androidx.lifecycle.p0_2;
import androidx.room.b0_2;

import com.rentenia.feature.crusher.domain.CrusherCapability;

import app.continuation.Continuation;

import app.intrinsics.CoroutineSingletons;

import app.suspend.SuspendLambda;

import app.flowbuilders.AppUtils;

import app.lang.Lazy2;
import app.lang.Unit;

/**
 * Started once from the view model constructor. It launches every collector that feeds uiState,
 * then returns.
 */
public final class CrusherCollectorLambda extends SuspendLambda implements BiFunction {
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
        b0_2.H(obj);
        VoiceControlManager voiceControlManager = VoiceControlRegistry.manager;
        CrusherViewModel crusherViewModel = this.viewModel;
        FlowUtils.launchCollect(AppUtils.createFlow(new DispatchingFunction(crusherViewModel, 1)), p0_2.l(crusherViewModel));
        FeatureHost host = FeatureRegistry.host;
        BridaNixFlows value = (BridaNixFlows) ((Lazy2) host.requireSettings().bridaNixLazy).getValue();
        MutableStateFlow mutableStateFlow = value.key;
        // Key and visibility updates go to separate lambdas, and each one replaces a single field.
        CrusherStateUpdateLambda crusherStateUpdateLambda = new CrusherStateUpdateLambda(crusherViewModel, null);
        FlowUtils.launchCollect(new CollectFlow(mutableStateFlow, crusherStateUpdateLambda, 4), p0_2.l(crusherViewModel));
        CrusherBooleanUpdateLambda crusherBooleanUpdateLambda = new CrusherBooleanUpdateLambda(crusherViewModel, null);
        FlowUtils.launchCollect(new CollectFlow(value.visible, crusherBooleanUpdateLambda, 4), p0_2.l(crusherViewModel));
        CrusherCapability crusherCapability = host.getCrusherModule().capability;
        // The first three collectors have already been launched when this throws.
        if (crusherCapability == null) {
            throw new IllegalStateException("Not initialized! Call initialize() first");
        }
        ConnectionFlow state = crusherCapability.getState();
        CrusherFlagUpdateLambda crusherFlagUpdateLambda = new CrusherFlagUpdateLambda(crusherViewModel, null);
        // This collector uses the view model itself as scope, whose context adds errorHandler.
        FlowUtils.launchCollect(new CollectFlow(state, crusherFlagUpdateLambda, 4), crusherViewModel);
        return Unit.INSTANCE;
    }
}
