/*
 * Coroutine body that receives a list of (LabeledItem, RemoteCommand) pairs and keeps the pairs
 * whose command is BASS_UP or BASS_DOWN. Each kept pair is turned into a
 * VoiceControlCommandViewState through VoiceControlManager.dispatchCommand, and the result is
 * stored as the voiceControlCommands of the view model's state. invoke builds a fresh instance
 * through create and runs its body at once, so nothing suspends. Every other slot of the state is
 * copied unchanged.
 */
package app.crusher4;

import app.command.VoiceControlCommandResources;

import app.command.model.LabeledItem;
import app.command.model.RemoteCommand;

import kotlin.jvm.functions.Function2;

import app.voice.VoiceControlManager;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class CrusherBassFilterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list passed to invoke. It is set by create on the new instance, not on the instance
     * invoke was called on.
     */
    public Object commands;
    public final CrusherViewModel viewModel;
    public final VoiceControlManager voiceControlManager;

    public CrusherBassFilterLambda(CrusherViewModel crusherViewModel, VoiceControlManager voiceControlManager, Continuation continuation) {
        super(2, continuation);
        this.viewModel = crusherViewModel;
        this.voiceControlManager = voiceControlManager;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        // create returns a new instance bound to the given continuation, and only that new
        // instance's body runs.
        CrusherBassFilterLambda crusherBassFilterLambda = (CrusherBassFilterLambda) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        crusherBassFilterLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CrusherBassFilterLambda crusherBassFilterLambda = new CrusherBassFilterLambda(this.viewModel, this.voiceControlManager, continuation);
        crusherBassFilterLambda.commands = obj;
        return crusherBassFilterLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.commands;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure. The Unit passed by invoke carries none.
        ResultKt.throwOnFailure(obj);
        // Keep only the bass up / bass down commands.
        Iterable iterable = (Iterable) list;
        ArrayList bassCommands = new ArrayList<>();
        for (Object element : iterable) {
            Pair pair = (Pair) element;
            // Matches on the pair's second element only. For example, from three pairs holding
            // BASS_UP, some other command and BASS_DOWN, the first and third are kept, in input
            // order.
            if (CollectionsKt.listOf(RemoteCommand.BASS_UP, RemoteCommand.BASS_DOWN).contains(pair.getSecond())) {
                bassCommands.add(element);
            }
        }
        CrusherViewModel crusherViewModel = this.viewModel;
        BridaNixState bridaNixState = crusherViewModel.currentState();
        // bassCommands is a Collection, so its size is used as the capacity; the 10 would only
        // apply to a non-collection.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bassCommands, 10));
        for (Pair pair2 : (ArrayList<Pair>) bassCommands) {
            LabeledItem labeledItem = (LabeledItem) pair2.getFirst();
            RemoteCommand second = (RemoteCommand) pair2.getSecond();
            // Each kept pair is resolved by the manager, and the resolved name and icon become the
            // view state's two fields.
            VoiceControlCommandResources commandResourceDispatchCommand = this.voiceControlManager.dispatchCommand(labeledItem, second);
            arrayList.add(new VoiceControlCommandViewState(commandResourceDispatchCommand.name, commandResourceDispatchCommand.icon));
        }
        // An empty input, or one with no bass commands, stores an empty list and so clears any
        // commands shown before.
        crusherViewModel.uiState.setValue(bridaNixState.copy(bridaNixState.getShowBridaNix(), bridaNixState.getBridaNixFragment(), arrayList, bridaNixState.isCrusherEnabled(), bridaNixState.getCrusherLvl()));
        return Unit.INSTANCE;
    }
}
